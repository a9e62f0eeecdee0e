package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.obvero.googlecmp.GoogleCMPPlugin;

/** Ends GoogleCMPPlugin.init's consent update when it succeeds: logs the status and marks the update finished. */
public final class UpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;

    public UpdateSuccessListener(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Log.i("Unity", "[TDSSDK][GoogleCMP] RequestConsentInfoUpdate finished");
        GoogleCMPPlugin.logConsentStatus(consentInformation);
        GoogleCMPPlugin.setRequestConsentInfoUpdateFinished();
    }
}
