/* Stand-in for Amazon APS's metrics (the APS host and its servers are not part of this project): logs each event. */
package com.amazon.aps.shared;

import android.util.Log;

public final class ApsMetrics {
    private ApsMetrics() {}

    public static void customEvent(String name, String value, Object extra) {
        Log.d("ApsMetrics", name + " " + value + (extra == null ? "" : " " + extra));
    }
}
