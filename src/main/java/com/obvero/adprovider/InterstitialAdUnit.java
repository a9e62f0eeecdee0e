package com.obvero.adprovider;

/**
 * The older interstitial base, which the BidMachine unit extends: a unit of this kind answers
 * isExpired() from the ad it holds and checks the ad again when it shows.
 */
public abstract class InterstitialAdUnit extends AdUnit {
  public InterstitialAdUnit(String adUnitId) {
    super(adUnitId);
  }
}
