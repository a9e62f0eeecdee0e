package com.amazon.aps_renlarix_adapter;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.renlarix.sdk.RenlaRixRewardedAd;

/**
 * Forwards RenlaRix rewarded events to the APS listener as the interstitial listener does; the
 * earned reward reaches APS as onVideoCompleted.
 */
class ApsRenlaRixRewardedListener extends ApsRenlaRixInterstitialListener implements RenlaRixRewardedAd.Listener {

    ApsRenlaRixRewardedListener(ApsAdListener apsAdListener, ApsAd apsAd) {
        super(apsAdListener, apsAd);
    }

    @Override
    public void onUserEarnedReward() {
        apsAdListener.onVideoCompleted(apsAd);
    }
}
