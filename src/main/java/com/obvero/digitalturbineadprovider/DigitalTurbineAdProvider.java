/*
 * Hands out this network's interstitial units; only the interstitial getter is overridden here.
 */
package com.obvero.digitalturbineadprovider;

import com.obvero.adprovider.AdProvider;
import com.obvero.adprovider.AdUnit;

public class DigitalTurbineAdProvider extends AdProvider {

    @Override
    public AdUnit getInterstitialAdUnit(String adUnitId) {
        // Builds a new unit on every call, handing it this provider; nothing is cached.
        return new DigitalTurbineInterstitialAdUnit(this, adUnitId);
    }
}
