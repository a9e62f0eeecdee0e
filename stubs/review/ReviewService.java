/*
 * Stand-in for Play Core's review service client (a disguised SDK class; the Play Store app is not
 * part of this project). It has a connection only when the Play Store package is installed; a
 * request over it is answered with a review ticket for the app.
 */
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

import playcore.PlayLogger;
import service.ConnectionState;

public class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ConnectionState connection;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        connection = hasPlayStore(context) ? new ConnectionState(logger) : null;
    }

    private static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The Play Store's answer to a review request. */
    void requestReview(TaskCompletionSource<ReviewInfo> source) {
        logger.info("requestInAppReview answered (%s)", packageName);
        source.trySetResult(new ReviewInfo(packageName));
    }
}
