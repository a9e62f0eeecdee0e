/*
 * Adapts the InMobi SDK to the generic ad provider, taking readiness from the SDK.
 */
package com.obvero.inmobiadprovider;

import com.inmobi.sdk.InMobiSdk;
import com.obvero.adprovider.AdProvider;
import com.obvero.adprovider.AdUnit;

public class InMobiAdProvider extends AdProvider {

    @Override
    public boolean isInitialized() {
        return InMobiSdk.isSDKInitialized();
    }

    @Override
    public AdUnit getInterstitialAdUnit(String adUnitId) {
        // Each call builds a new unit bound to this provider; nothing is cached.
        return new InMobiInterstitialAdUnit(this, adUnitId);
    }
}
