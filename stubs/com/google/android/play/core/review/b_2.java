/*
 * Stand-in for Play Core's review manager implementation, under its disguised name; field a is its
 * review service. Launching shows the Play Store's review card over the activity (here: nothing to
 * show), and the task completes when the card is done; it fails for a ticket of another app or an
 * activity that is gone.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewService;

public class b_2 implements ReviewManager {
    public final ReviewService a;

    public b_2(ReviewService service) {
        this.a = service;
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing() || !a.packageName.equals(reviewInfo.getPackageName())) {
                source.setException(new IllegalStateException("Cannot launch the review flow"));
            } else {
                source.setResult(null);
            }
        });
        return source.getTask();
    }
}
