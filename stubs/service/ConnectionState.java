/*
 * Stand-in for Play Core's service connection (a disguised SDK class): the sources waiting on the
 * service, the count of requests made over it, and the handler its work runs on.
 */
package service;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import playcore.PlayLogger;

public class ConnectionState {
    public final Object lock = new Object();
    public final Collection<TaskCompletionSource> pendingSources = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final PlayLogger logger;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean bound;

    public ConnectionState(PlayLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }

    public void bind() {
        synchronized (lock) {
            if (!bound) {
                logger.info("Initiate binding to the service.");
                bound = true;
            }
        }
    }
}
