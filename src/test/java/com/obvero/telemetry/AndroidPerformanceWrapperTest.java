/*
 * Checks AndroidPerformanceWrapper, a singleton that holds named traces. startTrace opens a trace
 * under a name, setAttribute and setMetric add to the open trace, and stopTrace sends it through
 * TraceDispatcher. A name can be open only once at a time, and calls on a name that is not open do
 * nothing. When collection is disabled, no trace is sent.
 */
package com.obvero.telemetry;

import static org.junit.Assert.assertEquals;

import com.google.firebase.perf.metrics.Trace;
import com.obvero.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tracing.TraceDispatcher;

@RunWith(RobolectricTestRunner.class)
public class AndroidPerformanceWrapperTest {
    private AndroidPerformanceWrapper performance;

    @Before
    public void start() {
        TestDevice.launch();
        performance = AndroidPerformanceWrapper.getInstance();
        // The wrapper is a shared singleton, so each test switches collection on before it starts.
        performance.setEnabled(true);
        // Draining the dispatcher drops traces left over from earlier tests, so each test counts
        // only its own.
        TraceDispatcher.INSTANCE.takeSent();
    }

    @Test
    public void aTraceCarriesItsAttributesAndMetricsWhenStopped() {
        performance.startTrace("level_load");
        performance.setAttribute("level_load", "level", "12");
        performance.setMetric("level_load", "tiles", 81);
        // Attributes and metrics are held on the open trace; nothing is sent before stopTrace.
        assertEquals(List.of(), TraceDispatcher.INSTANCE.takeSent());
        performance.stopTrace("level_load");

        List<Trace> sent = TraceDispatcher.INSTANCE.takeSent();
        assertEquals(1, sent.size());
        assertEquals("level_load", sent.get(0).getName());
        assertEquals("12", sent.get(0).getAttribute("level"));
        assertEquals(81, sent.get(0).getLongMetric("tiles"));
    }

    @Test
    public void aNameRunsOnceAtATimeAndStopFreesIt() {
        performance.startTrace("boot");
        // A second start under a name already open is ignored, so only one trace exists.
        performance.startTrace("boot");
        performance.stopTrace("boot");
        // The second stop and the later setMetric find no open "boot" trace and have no effect.
        performance.stopTrace("boot");
        performance.setMetric("boot", "ignored", 1);
        assertEquals(1, TraceDispatcher.INSTANCE.takeSent().size());

        // Stopping frees the name, so the same name can run again as a new trace.
        performance.startTrace("boot");
        performance.stopTrace("boot");
        assertEquals(1, TraceDispatcher.INSTANCE.takeSent().size());
    }

    @Test
    public void disabledCollectionSendsNoTraces() {
        performance.setEnabled(false);
        performance.startTrace("menu");
        performance.stopTrace("menu");
        assertEquals(List.of(), TraceDispatcher.INSTANCE.takeSent());
        // Collection is switched back on so that the singleton's state does not leak into later
        // tests.
        performance.setEnabled(true);
    }
}
