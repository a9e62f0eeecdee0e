/*
 * Stand-in for the Vungle (Liftoff) SDK's InterstitialAd (the ad service is not part of this
 * project). load fills a non-empty placement with a non-empty bid payload, with a creative id
 * made from the payload, and fails any other. play plays a loaded ad once on the main thread
 * (start, impression, a click, then end) and fails any other.
 */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends BaseAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private BaseAdListener adListener;
    private boolean playable;

    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        this.placementId = placementId;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public void load(String bidPayload) {
        if (placementId == null || placementId.isEmpty() || bidPayload == null || bidPayload.isEmpty()) {
            main.post(() -> adListener.onAdFailedToLoad(this, new VungleError(201, "Invalid placement or bid payload")));
            return;
        }
        main.post(() -> {
            creativeId = "liftoff-" + Integer.toHexString(bidPayload.hashCode());
            playable = true;
            adListener.onAdLoaded(this);
        });
    }

    public boolean canPlayAd() {
        return playable;
    }

    public void play(Context context) {
        if (!playable) {
            main.post(() -> adListener.onAdFailedToPlay(this, new VungleError(304, "Ad is not playable")));
            return;
        }
        playable = false;
        main.post(() -> {
            adListener.onAdStart(this);
            adListener.onAdImpression(this);
            adListener.onAdClicked(this);
            adListener.onAdEnd(this);
        });
    }
}
