/* Stand-in for the Smaato SDK's interstitial listener (the Smaato ad service is not part of this project). */
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(InterstitialRequestError error);

    void onAdError(InterstitialAd ad, InterstitialError error);

    void onAdOpened(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onAdTTLExpired(InterstitialAd ad);

    void onAdImpression(InterstitialAd ad);
}
