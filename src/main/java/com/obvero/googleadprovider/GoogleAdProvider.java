package com.obvero.googleadprovider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.ResponseInfo;
import com.obvero.adprovider.AdProvider;
import com.obvero.adprovider.AdUnit;

/**
 * Google Mobile Ads on the new protocol: each call builds a new interstitial or rewarded unit.
 */
public class GoogleAdProvider extends AdProvider {

    @Override
    public AdUnit getInterstitialAdUnit(String adUnitId) {
        return new GoogleInterstitialAdUnit(this, adUnitId);
    }

    @Override
    public AdUnit getRewardedVideoAdUnit(String adUnitId) {
        return new GoogleRewardedVideoAdUnit(this, adUnitId);
    }

    /**
     * The network that filled the ad: AdMob itself, or the adapter that mediation chose.
     */
    public String resolveNetwork(ResponseInfo responseInfo) {
        String adapter = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        if (adapter == null || adapter.isEmpty() || adapter.equals(AdMobAdapter.class.getName())) {
            return "Google AdMob";
        }
        return adapter;
    }

    /**
     * Truncates toward zero, as the old providers do: 1.2345678 becomes 1.234567.
     */
    public float roundToSixDigits(float fValue) {
        return (int) (fValue * 1000000) / 1000000.0f;
    }
}
