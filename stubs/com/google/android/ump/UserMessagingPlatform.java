/*
 * Stand-in for Google's User Messaging Platform entry point: the app's consent information, and the
 * consent form, which loads only while consent is required and the device is online.
 */
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentInformation consentInformation = getConsentInformation(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ConsentInformation.isOnline(context)) {
                onFailure.onConsentFormLoadFailure(new FormError(2, "No internet connection."));
            } else if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            } else {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm(consentInformation));
            }
        });
    }
}
