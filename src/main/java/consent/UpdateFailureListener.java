/*
 * The UMP SDK calls this listener with a FormError when a consent-info update fails; it passes the
 * error to GoogleCMPPlugin, then marks the request finished, then logs the error code and message.
 */
package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.obvero.googlecmp.GoogleCMPPlugin;

/** Ends GoogleCMPPlugin.init's consent update when it fails: stores the error and marks the update finished. */
public final class UpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentInformation consentInformation;

    public UpdateFailureListener(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The error is stored before the finished flag is set, so once the flag is set the error
        // is already in place.
        GoogleCMPPlugin.setConsentInfoUpdateError(formError);
        GoogleCMPPlugin.setRequestConsentInfoUpdateFinished();
        Log.e("Unity", "[TDSSDK][GoogleCMP] RequestConsentInfoUpdate failed. Error - code: " + formError.getErrorCode() + " message: " + formError.getMessage());
    }
}
