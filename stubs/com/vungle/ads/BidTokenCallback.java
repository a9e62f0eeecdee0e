/*
 * Stand-in for the Vungle (Liftoff) SDK's BidTokenCallback (the ad service is not part of this
 * project).
 */
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
