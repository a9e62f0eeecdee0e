/*
 * Stand-in for the RenlaRix SDK's rewarded ad (the RenlaRix ad service is not part of this
 * project). A load from a bidding token, for a placement id, calls back loaded on the main thread;
 * an empty id or token is not filled. showAd calls back rendered, the reward, clicked and closed,
 * as when the user watches the ad to its end, clicks it and closes it.
 */
package com.renlarix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RenlaRixRewardedAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public RenlaRixRewardedAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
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
            listener.onUserEarnedReward();
            listener.onAdClicked();
            listener.onAdClosed();
        });
    }

    public interface Listener extends RenlaRixAdListener {
        void onUserEarnedReward();
    }
}
