/*
 * When run, asks the User Messaging Platform for a consent form on UnityPlayer.currentActivity and
 * shows the loaded form on that same activity; once the form is dismissed, with or without an
 * error, GoogleCMPPlugin logs the status of the consent information this runnable was built with.
 */
package consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obvero.googlecmp.GoogleCMPPlugin;
import com.unity3d.player.UnityPlayer;

/** Loads the consent form on the UI thread and shows it over the current activity; logs the status once it is dismissed. */
public final class FormLoadRunnable implements Runnable {
    public final ConsentInformation consentInformation;

    public FormLoadRunnable(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void run() {
        Activity activity = UnityPlayer.currentActivity;
        // A load failure is only logged: no form is shown and the consent status is not logged.
        UserMessagingPlatform.loadConsentForm(activity,
                consentForm -> consentForm.show(activity, formError -> {
                    // formError is null on a normal dismissal, so only a failed show logs an
                    // error; the status is logged in both cases.
                    if (formError != null) {
                        Log.e("Unity", "[TDSSDK][GoogleCMP] Form show failed: " + formError.getMessage());
                    }
                    GoogleCMPPlugin.logConsentStatus(consentInformation);
                }),
                formError -> Log.e("Unity", "[TDSSDK][GoogleCMP] Form load failed. Error - code: " + formError.getErrorCode() + " message: " + formError.getMessage()));
    }
}
