/*
 * Stand-in for Firebase Performance's custom trace: it times the span between start and stop, keeps
 * the attributes and metrics put on it, and on stop hands itself to the dispatcher.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.HashMap;
import java.util.Map;

import appstate.AppStateTracker;
import timing.Timekeeper;
import tracing.TraceDispatcher;

/**
 * Times start to stop and dispatches once; unlike Firebase's trace, attribute and metric names and
 * counts are not checked.
 */
public class Trace {
    private final String name;
    private final TraceDispatcher dispatcher;
    private final Timekeeper timekeeper;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startMicros = -1;
    private long durationMicros = -1;

    /**
     * The app state tracker and gauge manager are ignored here.
     */
    public Trace(String name, TraceDispatcher dispatcher, Timekeeper timekeeper, AppStateTracker appStateTracker,
            GaugeManager gaugeManager) {
        this.name = name;
        this.dispatcher = dispatcher;
        this.timekeeper = timekeeper;
    }

    public void start() {
        startMicros = timekeeper.getMicros();
    }

    public void stop() {
        if (startMicros < 0 || durationMicros >= 0) {
            return;
        }
        durationMicros = timekeeper.getMicros() - startMicros;
        dispatcher.dispatch(this);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void putMetric(String metric, long value) {
        metrics.put(metric, value);
    }

    public String getName() {
        return name;
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public long getLongMetric(String metric) {
        Long value = metrics.get(metric);
        return value != null ? value : 0;
    }

    @Override
    public String toString() {
        return name + " " + attributes + " " + metrics + " " + durationMicros + "us";
    }
}
