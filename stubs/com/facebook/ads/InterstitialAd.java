/*
 * Stand-in for the Meta Audience Network SDK's InterstitialAd (the ad service is not part of this
 * project). loadAd fills a non-empty placement with a non-empty bid, and reports any other as an
 * error. show plays a loaded ad once on the main thread (displayed, impression, a click, then
 * dismissed) and returns false for any other.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** The listener and bid of one load. */
    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener adListener;
        private final String bid;

        private InterstitialLoadAdConfig(InterstitialAdListener adListener, String bid) {
            this.adListener = adListener;
            this.bid = bid;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;
        private String bid;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener, bid);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.adListener;
        String bid = config.bid;
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.isEmpty() || bid == null || bid.isEmpty()) {
                adListener.onError(this, new AdError(1001, "No fill"));
                return;
            }
            loaded = true;
            adListener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        main.post(() -> {
            adListener.onInterstitialDisplayed(this);
            adListener.onLoggingImpression(this);
            adListener.onAdClicked(this);
            adListener.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
