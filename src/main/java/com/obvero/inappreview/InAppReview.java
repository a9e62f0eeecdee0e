/*
 * Requests and then launches the Play in-app review flow from Unity. RequestReview builds a
 * ReviewService and a b_2 manager. With no service connection it creates a Task that has already
 * failed; otherwise it registers a TaskCompletionSource with the connection and posts the request
 * to the connection's handler. Either Task completes into a RequestReviewListener. The static
 * onRequestReviewFlowComplete entry point launches the review on the current activity after a
 * successful request and hands the launch Task to IdentifiedCallback(15), while
 * onLaunchReviewFlowComplete only logs the outcome.
 */
package com.obvero.inappreview;

import playcore.PlayLogger;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.b_2;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Locale;

import errors.ReviewErrors;

import listeners.IndexedListener;

import review.ReviewException;
import review.ReviewService;
import review.ServiceRunnable;

import service.ConnectionState;

import callbacks.IdentifiedCallback;

import reviewflow.RequestReviewListener;

public class InAppReview
{
    private static final String TAG = "Unity";
    public static void onRequestReviewFlowComplete(b_2 manager, Task task)
    {
        requestReviewFlowComplete(manager, task);
    }
    public static void onLaunchReviewFlowComplete(Task task)
    {
        launchReviewFlowComplete(task);
    }

    /**
     * Only logs the outcome and sends nothing back to Unity. A null exception is logged as the
     * text null by String.valueOf.
     */
    private static void launchReviewFlowComplete(Task task)
    {
        if (task.isSuccessful())
        {
            Log.i(TAG, "[TDSSDK] ReviewManager.launchReviewFlow() success");
        }
        else
        {
            String errorMessage = String.valueOf(task.getException());
            Log.i(TAG, "[TDSSDK] ReviewManager.launchReviewFlow() failed with exception " + errorMessage);
        }
    }

    /**
     * getResult is read only in the success branch, because a failed Task throws from getResult.
     */
    private static void requestReviewFlowComplete(ReviewManager manager, Task task)
    {
        if (task.isSuccessful())
        {
            Log.i(TAG, "[TDSSDK] ReviewManager.requestReviewFlow() success");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task<Void> launchReviewTask = manager.launchReviewFlow(UnityPlayer.currentActivity, reviewInfo);
            launchReviewTask.addOnCompleteListener(new IdentifiedCallback(15));
        } else {
            Exception exception = task.getException();
            // A ReviewException logs its numeric code. Any other exception, or a null one, is
            // logged through String.valueOf.
            if (exception instanceof ReviewException) {
                int errorCode = ((ReviewException) exception).getErrorCode();
                Log.i(TAG, "[TDSSDK] ReviewManager.requestReviewFlow() failed with error code " + errorCode);
            } else {
                String errorMessage = String.valueOf(exception);
                Log.i(TAG, "[TDSSDK] ReviewManager.requestReviewFlow() failed with exception " + errorMessage);
            }
        }
    }

    public void RequestReview()
    {
        // Falls back to the activity itself when no application context is available.
        Context applicationContext = UnityPlayer.currentActivity.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = UnityPlayer.currentActivity;
        }
        ReviewService service = new ReviewService(applicationContext);
        b_2 manager = new b_2(service);

        // Request the review flow from the Play Store service
        ReviewService reviewService = manager.a;
        PlayLogger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", reviewService.packageName);
        Task<ReviewInfo> requestReviewFlow;
        // A null connection is the case the log below describes. Instead of throwing, the code
        // builds a Task already failed with a ReviewException carrying Status code -1, so the
        // shared listener at the end handles this path too.
        if (reviewService.connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.formatMessage(logger.prefix, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            // If ReviewErrors.messages has no entry for -1, the text is "Review Error(-1): " with
            // an empty suffix. Otherwise the suffix joins the stored message, a reference-docs
            // fragment and the name from ReviewErrors.names.
            HashMap errorMessages = ReviewErrors.messages;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                    : (String) errorMessages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrors.names.get(errorCode) + ")");
            Status status = new Status(-1, message);
            requestReviewFlow = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
            ConnectionState connection = reviewService.connection;
            ServiceRunnable requestRunnable = new ServiceRunnable(reviewService, source, source, 0);
            // The source is added to pendingSources and gets its IndexedListener under
            // connection.lock before anything is posted. This way it is already registered when
            // the handler runs the request.
            synchronized (connection.lock) {
                connection.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new IndexedListener(22, connection, source));
            }
            synchronized (connection.lock) {
                // getAndIncrement returns the count from before the increment. The first request
                // sees 0 and logs nothing, while a second sees 1 and logs the already-connected
                // message. The count rises on every request either way.
                if (connection.bindCount.getAndIncrement() > 0) {
                    PlayLogger connectionLogger = connection.logger;
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayLogger.formatMessage(connectionLogger.prefix, "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // requestRunnable is wrapped in a second ServiceRunnable tied to the connection and
            // posted to its handler. RequestReview therefore returns before the request is made,
            // and the caller only holds the source's Task.
            ServiceRunnable connectRunnable = new ServiceRunnable(connection, source, requestRunnable, 1);
            connection.getHandler().post(connectRunnable);
            requestReviewFlow = source.getTask();
        }
        // Both branches end here, so the pre-failed Task and the live Task reach the same
        // listener, built with this manager.
        requestReviewFlow.addOnCompleteListener(new RequestReviewListener(manager));
    }
}
