/*
 * Bridges the Google User Messaging Platform consent flow to Unity. init issues one asynchronous
 * consent info update for the given activity, handing the outcome to UpdateSuccessListener and
 * UpdateFailureListener objects. The shared static fields are filled only through the public
 * setters, so the error and finished flags reflect whatever those setters were told.
 * getConsentRequired and showCMPPopup each fetch a fresh ConsentInformation for
 * UnityPlayer.currentActivity, so they see the status left by the update that init started.
 */
package com.obvero.googlecmp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.player.UnityPlayer;

import consent.FormLoadRunnable;
import consent.UpdateFailureListener;
import consent.UpdateSuccessListener;

public class GoogleCMPPlugin
{
    private static final String TAG = "Unity";
    /**
     * Null until setConsentInfoUpdateError stores a failure. While it is non-null,
     * validateIntegration reports the integration as invalid. Nothing in this class clears it
     * again.
     */
    private static FormError consentInfoUpdateError = null;
    /**
     * Set before the request is issued, so a later init call never repeats the request, even if
     * the first one failed.
     */
    private static boolean initialized = false;
    /**
     * Becomes true only through setRequestConsentInfoUpdateFinished and never returns to false.
     * init itself leaves it untouched.
     */
    private static boolean requestConsentInfoUpdateFinished = false;

    public static FormError getConsentInfoUpdateError()
    {
        return consentInfoUpdateError;
    }

    public static void setConsentInfoUpdateError(FormError error)
    {
        consentInfoUpdateError = error;
    }

    public static void setRequestConsentInfoUpdateFinished()
    {
        requestConsentInfoUpdateFinished = true;
    }

    public static void logConsentStatus(ConsentInformation consentInformation)
    {
        printStatus(consentInformation);
    }

    /**
     * Gives true only for REQUIRED. NOT_REQUIRED, OBTAINED and UNKNOWN all give false, and UNKNOWN
     * is what a status not yet updated reports.
     */
    public static boolean getConsentRequired()
    {
        var status = UserMessagingPlatform.getConsentInformation(UnityPlayer.currentActivity).getConsentStatus();
        return status == ConsentInformation.ConsentStatus.REQUIRED;
    }

    public static boolean getRequestConsentInfoUpdateFinished()
    {
        return requestConsentInfoUpdateFinished;
    }

    /**
     * The request is asynchronous, so this method returns before any listener runs. Both listeners
     * receive the same ConsentInformation instance that issued the request.
     */
    public static void init(Activity context)
    {
        if (initialized)
        {
            return;
        }
        Log.i("Unity", "[TDSSDK][GoogleCMP] Init");
        initialized = true;

        // Set tag for under age of consent. false means users are not under age.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        Log.i("Unity", "[TDSSDK][GoogleCMP] RequestConsentInfoUpdate started");

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        consentInformation.requestConsentInfoUpdate(
                context,
                params,
                new UpdateSuccessListener(consentInformation),
                new UpdateFailureListener(consentInformation));
    }

    /**
     * The default branch logs the raw status value for anything outside the four named constants.
     */
    private static void printStatus(ConsentInformation consentInformation)
    {
        switch (consentInformation.getConsentStatus())
        {
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                Log.i("Unity", "[TDSSDK][GoogleCMP] Consent status NotRequired");
                break;
            case ConsentInformation.ConsentStatus.REQUIRED:
                Log.i("Unity", "[TDSSDK][GoogleCMP] Consent status Required");
                break;
            case ConsentInformation.ConsentStatus.UNKNOWN:
                Log.i("Unity", "[TDSSDK][GoogleCMP] Consent status Unknown");
                break;
            case ConsentInformation.ConsentStatus.OBTAINED:
                Log.i("Unity", "[TDSSDK][GoogleCMP] Consent status Obtained");
                break;
            default:
                Log.i("Unity", "[TDSSDK][GoogleCMP] Consent status " + consentInformation.getConsentStatus());
                break;
        }
    }

    /**
     * Returns without showing anything unless the status is REQUIRED at the moment of the call.
     * The form load is posted to the main looper, so FormLoadRunnable runs on the UI thread
     * whatever thread Unity calls from.
     */
    public static void showCMPPopup()
    {
        Log.i("Unity", "[TDSSDK][GoogleCMP] ShowCMPPopup");
        var consent = UserMessagingPlatform.getConsentInformation(UnityPlayer.currentActivity);
        printStatus(consent);
        if (consent.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED)
        {
            Log.i("Unity", "[TDSSDK][GoogleCMP] Consent status != required");
            return;
        }

        Log.i("Unity", "[TDSSDK][GoogleCMP] Form load started");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new FormLoadRunnable(consent));
    }

    /**
     * Checks only the stored update error. Before any error is recorded, including while the
     * update is still running, it returns true.
     */
    public static boolean validateIntegration()
    {
        if (consentInfoUpdateError != null)
        {
            Log.e("Unity", "[TDSSDK][GoogleCMP] Integration is not valid. Error - code: " + consentInfoUpdateError.getErrorCode() + " message: " + consentInfoUpdateError.getMessage());
            return false;
        }

        return true;
    }
}
