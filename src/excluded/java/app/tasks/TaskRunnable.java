/*
 * A single Runnable whose kind selects one of several jobs. It can run a background executor step
 * and post the result to a Handler, or attach a callback to an event source. It can also send a
 * crash report and then sleep out a rate-limited delay, or forward a service connection. The three
 * Object fields are cast according to kind, so each creator must pass the types its kind expects.
 */
package app.tasks;

import android.content.ComponentName;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import callbacks.TaskCallback;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.n0_2;
import com.google.firebase.crashlytics.internal.common.a_2;

import connection.ServiceConnector;

import events.EventSource;

import java.util.Locale;

import reports.ReportQueue;

import sources.CallbackSource;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Every value of 6 or more falls to the service-connection default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public TaskRunnable(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // doInBackground runs on the current thread, and the result is posted to the
                // Handler so the follow-up runs on that Handler's thread.
                Object result = ((AsyncTaskExecutor) this.target).doInBackground((Object[]) this.payload);
                ((Handler) this.extra).post(new n0_2(this, result, false, 6));
                break;
            case 1:
                ((EventSource) this.payload).setCallback(new TaskCallback(this, 3));
                break;
            case 2:
                ((EventSource) this.payload).setCallback(new TaskCallback(this, 4));
                break;
            case 3:
                Object[] args = new Object[1];
                ReportQueue queue = (ReportQueue) this.target;
                a_2 report = (a_2) this.payload;
                queue.sendReport(report, (TaskCompletionSource) this.extra);
                // Resets the dropped counter to zero once this report has been handed off.
                queue.counter.dropped.set(0);
                // At 20 reports per minute, for example, the interval is 60000 / 20 = 3000 ms.
                double interval = 60000.0d / queue.ratePerMinute;
                // Exponential backoff, capped at one hour
                double delay = Math.min(3.6000000E+6d, Math.pow(queue.base, queue.retryCount()) * interval);
                StringBuilder builder = new StringBuilder();
                builder.append("Delay for: ");
                args[0] = Double.valueOf(delay / 1000.0d);
                builder.append(String.format(Locale.US, "%.2f", args));
                builder.append(" s for report: ");
                builder.append(report.b);
                String message = builder.toString();
                // Level 3 is Log.DEBUG, so the message is built every time but only written when
                // debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // This blocks the running thread for the whole delay, and an interrupt only
                    // cuts the wait short because it is swallowed.
                    Thread.sleep((long) delay);
                } catch (InterruptedException unused) {
                }
                break;
            case 4:
                ((CallbackSource) this.payload).setCallback(new TaskCallback(this, 11));
                break;
            case 5:
                ((CallbackSource) this.payload).setCallback(new TaskCallback(this, 12));
                break;
            default:
                ((ServiceConnector) this.target).onServiceConnected((ComponentName) this.payload, (IBinder) this.extra);
                break;
        }
    }
}
