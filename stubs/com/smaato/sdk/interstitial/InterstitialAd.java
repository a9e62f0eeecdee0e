/*
 * Stand-in for the Smaato SDK's loaded interstitial (the Smaato ad service is not part of this
 * project). showAd calls back opened, impression, a click and closed on the main thread, as when
 * the user sees the ad, clicks it and closes it.
 */
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends InterstitialAdBase {
    private final EventListener listener;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (presented) {
            mainHandler.post(() -> listener.onAdError(this, InterstitialError.AD_UNLOADED));
            return;
        }
        presented = true;
        mainHandler.post(() -> {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
            listener.onAdClicked(this);
            listener.onAdClosed(this);
        });
    }
}
