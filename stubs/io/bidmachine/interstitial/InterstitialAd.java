/*
 * Stand-in for the BidMachine SDK's InterstitialAd (the ad service is not part of this project).
 * load wins the auction at the request's highest non-empty-id price floor, with a creative id
 * made from that id, and fails a request without one. A loaded ad expires an hour after it loaded.
 * show plays a loaded ad once on the main thread (impression, a click, then closed) and fails any
 * other.
 */
package io.bidmachine.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;
    private AuctionResult auctionResult;
    private long loadedAtMs;
    private boolean shown;
    private boolean destroyed;

    public InterstitialAd(Context context) {
    }

    public InterstitialAd setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(InterstitialRequest request) {
        Map.Entry<String, Double> best = null;
        for (Map.Entry<String, Double> floor : request.getPriceFloorParams().getPriceFloors().entrySet()) {
            if (!floor.getKey().isEmpty() && (best == null || floor.getValue() > best.getValue())) {
                best = floor;
            }
        }
        if (best == null) {
            post(() -> listener.onAdLoadFailed(this, new BMError(103, "No fill")));
            return;
        }
        AuctionResult result = new AuctionResult("bm-" + Integer.toHexString(best.getKey().hashCode()), best.getValue());
        post(() -> {
            auctionResult = result;
            loadedAtMs = SystemClock.elapsedRealtime();
            listener.onAdLoaded(this);
        });
    }

    /** Runs a callback on the main thread, unless the ad is destroyed by then. */
    private void post(Runnable callback) {
        main.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    public boolean isExpired() {
        return auctionResult != null && SystemClock.elapsedRealtime() - loadedAtMs > 60 * 60 * 1000;
    }

    public boolean canShow() {
        return auctionResult != null && !shown;
    }

    public void show() {
        if (!canShow()) {
            post(() -> listener.onAdShowFailed(this, new BMError(108, "Ad cannot be shown")));
            return;
        }
        shown = true;
        post(() -> {
            listener.onAdImpression(this);
            listener.onAdClicked(this);
            listener.onAdClosed(this, true);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
