/* Stand-in for the Smaato SDK's interstitial load error (the Smaato ad service is not part of this project). */
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
    private final InterstitialError interstitialError;
    private final String adSpaceId;

    public InterstitialRequestError(InterstitialError interstitialError, String adSpaceId) {
        this.interstitialError = interstitialError;
        this.adSpaceId = adSpaceId;
    }

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
