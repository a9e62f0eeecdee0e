/*
 * Stand-in for Google's User Messaging Platform consent state (Google's consent servers are not
 * part of this project). The status is kept in the app's preferences. An update needs a network
 * (else it fails with an internet error) and answers on the main thread: consent is required for a
 * player whose device region is in the EEA, the UK or Switzerland, until a form has obtained it.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.Set;

public class ConsentInformation {
    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final Set<String> CONSENT_REGIONS = Set.of("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI",
            "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH");

    private final Context context;

    ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("UserMessagingPlatform", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return preferences().getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    void setConsentStatus(int status) {
        preferences().edit().putInt("consent_status", status).apply();
    }

    static boolean isOnline(Context context) {
        return context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isOnline(activity)) {
                onFailure.onConsentInfoUpdateFailure(new FormError(2, "No internet connection."));
                return;
            }
            if (getConsentStatus() != ConsentStatus.OBTAINED) {
                boolean required = CONSENT_REGIONS.contains(Locale.getDefault().getCountry());
                setConsentStatus(required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED);
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
