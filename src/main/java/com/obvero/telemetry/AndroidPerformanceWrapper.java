/*
 * Wraps Firebase Performance Monitoring in a lazily created singleton that keeps custom traces by
 * name. startTrace creates and starts a Trace and stores it under its name, which then serves as
 * the handle for setAttribute, setMetric and stopTrace. stopTrace stops the trace and drops it, so
 * the name can be reused. setEnabled turns collection on or off, but it has no effect when
 * monitoring is permanently disabled.
 */
package com.obvero.telemetry;

import android.util.Log;

import appstate.AppStateTracker;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import config.CollectionEnabledFlag;
import config.PerformanceConfig;

import java.util.HashMap;

import timing.Timekeeper;

import tracing.TraceDispatcher;

public class AndroidPerformanceWrapper {

    private static final String TAG = "Unity";
    private static AndroidPerformanceWrapper instance;

    private FirebasePerformance performance;
    /**
     * Holds only traces that were started and not yet stopped; looking up an unknown handle logs a
     * warning and returns null.
     */
    private HashMap<String, Trace> traceMap;

    private AndroidPerformanceWrapper() {
        traceMap = new HashMap<>();
        initialize();
    }

    private Trace findTraceByHandle(String handle) {
        Trace trace = traceMap.get(handle);
        if (trace == null) {
            Log.w(TAG, "[TDSSDK][Telemetry] Trace not found");
        }
        return trace;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the constructor also
     * runs initialize.
     */
    public static synchronized AndroidPerformanceWrapper getInstance() {
        if (instance == null) {
            instance = new AndroidPerformanceWrapper();
        }
        return instance;
    }

    public void initialize() {
        performance = FirebaseApp.getInstance().get(FirebasePerformance.class);
        Log.i(TAG, "[TDSSDK][Telemetry] Performance Monitoring Initialized");
    }

    public void setAttribute(String handle, String attribute, String value) {
        Trace trace = findTraceByHandle(handle);
        if (trace != null) {
            trace.putAttribute(attribute, value);
        }
    }

    public void setEnabled(boolean enabled) {
        Log.i(TAG, "[TDSSDK][Telemetry] Performance Monitoring setEnabled: " + enabled);
        FirebasePerformance firebasePerformance = FirebaseApp.getInstance().get(FirebasePerformance.class);
        Boolean isEnabled = enabled;
        // The flag updates below run while holding the FirebasePerformance instance's lock.
        synchronized (firebasePerformance) {
            try {
                FirebaseApp.getInstance();
            } catch (IllegalStateException e) {
                return;
            }
            if (!firebasePerformance.b.isPermanentlyDisabled()) {
                PerformanceConfig config = firebasePerformance.b;
                // Persist the collection flag unless monitoring is permanently disabled
                if (!config.isPermanentlyDisabled()) {
                    CollectionEnabledFlag.getInstance();
                    config.deviceCache.setValue("isEnabled", Boolean.TRUE.equals(isEnabled));
                }
                firebasePerformance.c = isEnabled;
                if (Boolean.TRUE.equals(isEnabled)) {
                    if (FirebasePerformance.g_2.loggingEnabled) {
                        Log.i("FirebasePerformance", "Firebase Performance is Enabled");
                    }
                } else if (Boolean.FALSE.equals(firebasePerformance.c)) {
                    if (FirebasePerformance.g_2.loggingEnabled) {
                        Log.i("FirebasePerformance", "Firebase Performance is Disabled");
                    }
                }
                return;
            }
            // Reached only when monitoring is permanently disabled; the flag is then neither
            // stored nor applied.
            if (FirebasePerformance.g_2.loggingEnabled) {
                Log.i("FirebasePerformance", "Firebase Performance is permanently disabled");
            }
        }
    }

    public void setMetric(String handle, String metric, long value) {
        Trace trace = findTraceByHandle(handle);
        if (trace != null) {
            trace.putMetric(metric, value);
        }
    }

    public void startTrace(String name) {
        // Names must be unique among running traces: a second start with the same name is logged
        // and ignored, and the first trace keeps running.
        if (traceMap.containsKey(name)) {
            Log.e(TAG, "[TDSSDK][Telemetry] startTrace: Trace with name " + name + " already exists, aborting...");
            return;
        }

        // The trace is started before it is stored, so any handle in the map always refers to a
        // running trace.
        Trace trace = new Trace(name, TraceDispatcher.INSTANCE, new Timekeeper(), AppStateTracker.getInstance(),
                GaugeManager.getInstance());
        trace.start();
        traceMap.put(name, trace);
    }

    public void stopTrace(String handle) {
        Trace trace = findTraceByHandle(handle);
        if (trace != null) {
            trace.stop();
            // Removing the entry after stop frees the name for a later startTrace.
            traceMap.remove(handle);
        }
    }
}
