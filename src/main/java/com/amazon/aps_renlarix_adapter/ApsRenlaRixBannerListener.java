package com.amazon.aps_renlarix_adapter;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.renlarix.sdk.RenlaRixAdListener;

/**
 * Forwards RenlaRix banner events to the APS listener. A banner on screen is an impression; a
 * load that is not filled and an ad error both reach APS as onAdFailedToLoad.
 */
class ApsRenlaRixBannerListener implements RenlaRixAdListener {
    private final ApsAdListener apsAdListener;
    private final ApsAd apsAd;

    ApsRenlaRixBannerListener(ApsAdListener apsAdListener, ApsAd apsAd) {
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
