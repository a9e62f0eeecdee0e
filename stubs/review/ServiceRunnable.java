/*
 * Stand-in for Play Core's service task (a disguised merged class): mode 0 makes the review request
 * on the service (inner = the source to complete); mode 1 binds the connection, then runs inner.
 * A failure fails the task's source.
 */
package review;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

import service.ConnectionState;

public class ServiceRunnable implements Runnable {
    private final Object owner;
    private final TaskCompletionSource source;
    private final Object inner;
    private final int mode;

    public ServiceRunnable(Object owner, TaskCompletionSource source, Object inner, int mode) {
        this.owner = owner;
        this.source = source;
        this.inner = inner;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            if (mode == 0) {
                ((ReviewService) owner).requestReview((TaskCompletionSource<ReviewInfo>) inner);
            } else {
                ((ConnectionState) owner).bind();
                ((Runnable) inner).run();
            }
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
