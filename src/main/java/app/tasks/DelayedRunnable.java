/*
 * Delays a task by sleeping on the thread that runs this, then submits the task to the scheduler.
 * An interrupted sleep is logged, and the task is then submitted early.
 */
package app.tasks;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

public final class DelayedRunnable implements Runnable {

    public final SingleThreadCachedScheduler scheduler;

    public final long delayMillis;

    public final Runnable task;

    public DelayedRunnable(SingleThreadCachedScheduler singleThreadCachedScheduler, long delayMillis, Runnable runnable) {
        this.scheduler = singleThreadCachedScheduler;
        this.delayMillis = delayMillis;
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException e) {
            AdjustFactory.getLogger().warn("Sleep delay exception: %s", e.getMessage());
        }
        // Submission happens even after an interrupt, so the task is never dropped here.
        this.scheduler.submit(this.task);
    }
}
