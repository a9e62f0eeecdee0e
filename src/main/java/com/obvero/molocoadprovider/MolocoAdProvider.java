package com.obvero.molocoadprovider;

import com.obvero.adprovider.AdProvider;
import com.obvero.adprovider.AdUnit;

/**
 * Each call builds a new interstitial unit; none is cached here. The units initialize the Moloco
 * cross-promo adapter with the app key from the settings that configure receives.
 */
public class MolocoAdProvider extends AdProvider {

    @Override
    public AdUnit getInterstitialAdUnit(String adUnitId) {
        return new MolocoInterstitialAdUnit(this, adUnitId);
    }

    /**
     * The "appKey" setting, or "" when the settings give none.
     */
    public String getAppKey() {
        return settings.optString("appKey", "");
    }
}
