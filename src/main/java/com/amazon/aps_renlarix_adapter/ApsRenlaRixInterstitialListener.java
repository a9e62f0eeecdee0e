package com.amazon.aps_renlarix_adapter;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.renlarix.sdk.RenlaRixAdListener;

/**
 * Forwards RenlaRix interstitial events to the APS listener, each with the APS ad it belongs to.
 * A load that is not filled and an ad error both reach APS as onAdFailedToLoad.
 */
class ApsRenlaRixInterstitialListener implements RenlaRixAdListener {
    protected final ApsAdListener apsAdListener;
    protected final ApsAd apsAd;

    ApsRenlaRixInterstitialListener(ApsAdListener apsAdListener, ApsAd apsAd) {
        this.apsAdListener = apsAdListener;
        this.apsAd = apsAd;
    }

    @Override
    public void onAdLoaded() {
        apsAdListener.onAdLoaded(apsAd);
    }

    @Override
    public void onAdNotFilled() {
        apsAdListener.onAdFailedToLoad(apsAd);
    }

    @Override
    public void onAdRendered() {
        apsAdListener.onAdOpen(apsAd);
        apsAdListener.onImpressionFired(apsAd);
    }

    @Override
    public void onAdClicked() {
        apsAdListener.onAdClicked(apsAd);
    }

    @Override
    public void onAdClosed() {
        apsAdListener.onAdClosed(apsAd);
    }

    @Override
    public void onAdError(String message) {
        apsAdListener.onAdFailedToLoad(apsAd);
    }
}
