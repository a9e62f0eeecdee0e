/*
 * Stand-in for the Smaato SDK's loaded rewarded ad (the Smaato ad service is not part of this
 * project). showAd calls back started, reward, a click and closed on the main thread, as when the
 * user watches the video to its end, clicks the ad and closes it.
 */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.interstitial.InterstitialAdBase;

public class RewardedInterstitialAd extends InterstitialAdBase {
    private final EventListener listener;

    RewardedInterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (presented) {
            mainHandler.post(() -> listener.onAdError(this, RewardedError.INTERNAL_ERROR));
            return;
        }
        presented = true;
        mainHandler.post(() -> {
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClicked(this);
            listener.onAdClosed(this);
        });
    }
}
