/*
 * Stand-in for the Smaato SDK's loaded full-screen ad (the Smaato ad service is not part of this
 * project): a loaded ad can be presented once.
 */
package com.smaato.sdk.interstitial;

public abstract class InterstitialAdBase {
    protected boolean presented;

    public boolean isAvailableForPresentation() {
        return !presented;
    }
}
