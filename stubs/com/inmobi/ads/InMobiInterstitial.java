/*
 * Stand-in for the InMobi SDK's InMobiInterstitial (the ad service is not part of this project).
 * load fills a positive placement id and fails any other. The ad bids the request's
 * "floor_price" extra, and its creative id is made from the placement id. show plays a ready ad
 * once on the main thread (impression, a click, then dismissed) and fails an ad that is not ready.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, String> extras = new HashMap<>();
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void load() {
        if (placementId <= 0) {
            main.post(() -> listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id " + placementId)));
            return;
        }
        double bid = Double.parseDouble(extras.getOrDefault("floor_price", "0"));
        main.post(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo("inmobi-" + Long.toHexString(placementId), bid));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            main.post(() -> listener.onAdDisplayFailed(this));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdImpression(this);
            listener.onAdClicked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
