/*
 * Stand-in for the RenlaRix SDK's interstitial (the RenlaRix ad service is not part of this
 * project). A load from a bidding token, for a placement id, calls back loaded on the main thread;
 * an empty id or token is not filled. showAd calls back rendered, clicked and closed, as when the
 * user sees the ad, clicks it and closes it.
 */
package com.renlarix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RenlaRixInterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private RenlaRixAdListener listener;
    private boolean loaded;

    public RenlaRixInterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(RenlaRixAdListener listener) {
        this.listener = listener;
    }

    public void loadAdFromBiddingToken(String biddingToken) {
        mainHandler.post(() -> {
            loaded = !placementId.isEmpty() && !biddingToken.isEmpty();
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdNotFilled();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            mainHandler.post(() -> listener.onAdError("no ad loaded for " + placementId));
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            listener.onAdRendered();
            listener.onAdClicked();
            listener.onAdClosed();
        });
    }
}
