package com.obvero.bidmachineadprovider;

import com.obvero.adprovider.AdProvider;
import com.obvero.adprovider.AdUnit;

/**
 * Each call builds a new interstitial unit; none is cached here. The BidMachine unit keeps its own
 * creative id and revenue and hands them in with each event, so every send here puts them on a
 * unit for the message and then sends it as the other networks' events are sent.
 */
public class BidMachineAdProvider extends AdProvider {

    @Override
    public AdUnit getInterstitialAdUnit(String adUnitId) {
        return new BidMachineInterstitialAdUnit(this, adUnitId);
    }

    private AdUnit unitOf(String adUnitId, String creativeId, float revenue) {
        final AdUnit adUnit = new BidMachineInterstitialAdUnit(this, adUnitId);
        adUnit.networkName = "bidmachine";
        adUnit.creativeId = creativeId;
        adUnit.revenue = revenue;
        return adUnit;
    }

    public void sendInterstitialLoaded(String adUnitId, String creativeId, float revenue) {
        sendInterstitialLoaded(unitOf(adUnitId, creativeId, revenue));
    }

    public void sendInterstitialFailedToLoad(String adUnitId, String errorMessage) {
        sendInterstitialFailedToLoad(unitOf(adUnitId, "", 0.0f), errorMessage);
    }

    public void sendInterstitialRevenuePaid(String adUnitId, String creativeId, float revenue) {
        sendInterstitialRevenuePaid(unitOf(adUnitId, creativeId, revenue));
    }

    public void sendInterstitialFailedToDisplay(String adUnitId, String errorMessage) {
        sendInterstitialFailedToDisplay(unitOf(adUnitId, "", 0.0f), errorMessage);
    }

    public void sendInterstitialClicked(String adUnitId, String creativeId, float revenue) {
        sendInterstitialClicked(unitOf(adUnitId, creativeId, revenue));
    }

    public void sendInterstitialClosed(String adUnitId, String creativeId, float revenue) {
        sendInterstitialClosed(unitOf(adUnitId, creativeId, revenue));
    }
}
