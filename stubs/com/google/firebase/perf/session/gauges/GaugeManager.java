/*
 * Stand-in for Firebase Performance's gauge collector (CPU and memory samples taken along traces);
 * the stand-in trace takes no samples, so this is the one shared instance only.
 */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
