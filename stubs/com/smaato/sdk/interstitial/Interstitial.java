/*
 * Stand-in for the Smaato SDK's interstitial loader (the Smaato ad service is not part of this
 * project): a load with an ad space id calls back loaded on the main thread; an empty id fails as
 * INVALID_REQUEST.
 */
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

public final class Interstitial extends InterstitialBase {
    private Interstitial() {}

    public static void loadAd(String adSpaceId, EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adSpaceId == null || adSpaceId.isEmpty()) {
                listener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST, adSpaceId));
            } else {
                listener.onAdLoaded(new InterstitialAd(listener));
            }
        });
    }
}
