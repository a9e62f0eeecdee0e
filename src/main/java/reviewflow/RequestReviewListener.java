package reviewflow;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;
import com.obvero.inappreview.InAppReview;

/** Hands the review request's outcome, with the manager that made it, to InAppReview. */
public final class RequestReviewListener implements OnCompleteListener<ReviewInfo> {
    public final b_2 manager;

    public RequestReviewListener(b_2 manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        InAppReview.onRequestReviewFlowComplete(manager, task);
    }
}
