/*
 * Stand-in for Firebase Performance's transport (a disguised SDK class): a stopped trace is sent
 * while collection is enabled; here it is logged and kept so that the host example and the tests
 * can read what would reach the Firebase servers.
 */
package tracing;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

public class TraceDispatcher {
    public static final TraceDispatcher INSTANCE = new TraceDispatcher();
    private final List<Trace> sent = new ArrayList<>();

    public synchronized void dispatch(Trace trace) {
        if (!FirebaseApp.getInstance().get(FirebasePerformance.class).isPerformanceCollectionEnabled()) {
            return;
        }
        Log.i("FirebasePerformance", "Logging trace metric: " + trace);
        sent.add(trace);
    }

    /** Returns the traces sent since the last call and forgets them. */
    public synchronized List<Trace> takeSent() {
        List<Trace> taken = new ArrayList<>(sent);
        sent.clear();
        return taken;
    }
}
