/* Stand-in for Amazon APS's analytics (the APS host and its servers are not part of this project): logs each event. */
package com.amazon.aps.shared;

import android.util.Log;

import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;

public final class APSAnalytics {
    private APSAnalytics() {}

    public static void logEvent(APSEventSeverity severity, APSEventType type, String message) {
        Log.e("APSAnalytics", severity + " " + type + " " + message);
    }

    public static void logEvent(APSEventSeverity severity, APSEventType type, Exception exception) {
        Log.e("APSAnalytics", severity + " " + type, exception);
    }
}
