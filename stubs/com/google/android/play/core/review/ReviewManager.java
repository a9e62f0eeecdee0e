/*
 * Stand-in for Play Core's review manager interface (the plug-in inlines the request; it calls the
 * launch only).
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
