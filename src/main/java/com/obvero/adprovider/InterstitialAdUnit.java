package com.obvero.adprovider;

/**
 * The older interstitial base: a unit of this kind checks expiry itself when it shows, so to the
 * protocol it never reports expired.
 */
public abstract class InterstitialAdUnit extends AdUnit {
  public InterstitialAdUnit(String adUnitId) {
    super(adUnitId);
  }

  @Override
  public boolean isExpired() {
    return false;
  }
}
