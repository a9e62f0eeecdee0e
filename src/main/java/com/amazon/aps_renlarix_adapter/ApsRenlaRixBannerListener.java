package com.amazon.aps_renlarix_adapter;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;

/**
 * Forwards RenlaRix banner events to the APS listener as the interstitial listener does, except
 * that a banner on screen is only an impression: a banner is not opened.
 */
class ApsRenlaRixBannerListener extends ApsRenlaRixInterstitialListener {
    ApsRenlaRixBannerListener(ApsAdListener apsAdListener, ApsAd apsAd) {
        super(apsAdListener, apsAd);
    }

    @Override
    public void onAdRendered() {
        apsAdListener.onImpressionFired(apsAd);
    }
}
