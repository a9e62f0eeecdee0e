/* Stand-in for Amazon APS's logger (the APS host is not part of this project). */
package com.amazon.aps.ads;

import android.util.Log;

public final class ApsLog {
    private ApsLog() {}

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
