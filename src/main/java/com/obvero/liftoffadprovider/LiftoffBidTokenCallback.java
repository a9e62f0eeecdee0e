package com.obvero.liftoffadprovider;

import com.vungle.ads.BidTokenCallback;

/**
 * Hands the bidding token that Vungle collects for a unit, or its error, to the unit's provider.
 */
public final class LiftoffBidTokenCallback implements BidTokenCallback {
    private final LiftoffInterstitialAdUnit unit;

    public LiftoffBidTokenCallback(LiftoffInterstitialAdUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onBidTokenCollected(String token) {
        LiftoffInterstitialAdUnit.getAdProvider(unit).sendTokenCollected(unit, token);
    }

    @Override
    public void onBidTokenError(String error) {
        LiftoffInterstitialAdUnit.getAdProvider(unit).sendTokenFailedToCollect(unit, error);
    }
}
