package callbacks;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvero.googlemediationdebugger.GoogleMediationDebugger;
import com.obvero.inappreview.InAppReview;

/**
 * A callback shared by several plug-ins, told apart by id: 11 is the ad inspector's close
 * (GoogleMediationDebugger), 15 the end of the review flow's launch (InAppReview).
 */
public final class IdentifiedCallback implements OnAdInspectorClosedListener, OnCompleteListener {
    public final int id;

    public IdentifiedCallback(int id) {
        this.id = id;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        GoogleMediationDebugger.logAdInspectorError(error);
    }

    @Override
    public void onComplete(Task task) {
        InAppReview.onLaunchReviewFlowComplete(task);
    }
}
