/*
 * Stand-in for Firebase Performance Monitoring (its servers are not part of this project), under
 * the short field names that the plug-in's inlined SDK code reads: b = the configuration,
 * c = the collection flag set at run time, g_2 = the SDK's log switch.
 */
package com.google.firebase.perf;

import config.PerformanceConfig;

public class FirebasePerformance {
    /** The SDK's console log switch. */
    public static class g_2 {
        public static boolean loggingEnabled = true;
    }

    public final PerformanceConfig b = new PerformanceConfig();
    public Boolean c;

    /** Collection runs unless permanently disabled or switched off, now or in an earlier run. */
    public boolean isPerformanceCollectionEnabled() {
        if (b.isPermanentlyDisabled()) {
            return false;
        }
        return c != null ? c : b.deviceCache.getValue("isEnabled", true);
    }
}
