/*
 * Handles the outcome of one interstitial load request for a single ad unit. On success it
 * stores the ad on the unit, fills in the unit's network name, creative id, revenue and load time,
 * then attaches a paid-event listener and a full-screen content dispatcher that both receive this
 * callback, and only then tells the provider the ad is loaded. On failure it logs the error and
 * passes its message to the provider.
 */
package ads.google.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obvero.googleadprovider.GoogleInterstitialAdUnit;
import com.obvero.logging.TDSLog;

import dispatch.PaidEventCallback;

import fullscreen.FullScreenCallbackDispatcher;

/**
 * Callback invoked by the Google Ads SDK after an interstitial ad load attempt.
 *
 * <p>On success, the loaded {@link InterstitialAd} is stored in the owning ad unit,
 * network, creative and revenue data are recorded, paid-event and full-screen content
 * listeners are registered, and the provider is notified. On failure, the provider is
 * notified with the error message.
 */
public final class GoogleInterstitialLoadCallback extends InterstitialAdLoadCallback {

    /** The interstitial ad unit that initiated this load request. */
    public final GoogleInterstitialAdUnit unit;

    /** Value that is rounded and scaled by 0.001 to give the unit's revenue. */
    public final float rawRevenue;

    /**
     * @param unit       The ad unit that owns this load request; used to update state.
     * @param rawRevenue Value that is rounded and scaled by 0.001 to give the unit's revenue.
     */
    public GoogleInterstitialLoadCallback(
            GoogleInterstitialAdUnit unit,
            float rawRevenue
    ) {
        // Both fields are final, so the dispatchers created in onAdLoaded, which are handed this
        // object, always read the same unit and raw revenue it was built with.
        this.unit = unit;
        this.rawRevenue = rawRevenue;
    }

    /**
     * Logs the failure and notifies the provider.
     *
     * @param error Error description provided by the Google Ads SDK.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        TDSLog.warning("[TDSSDK][Ads][Google] Failed to load interstitial");
        // This path writes nothing to the unit, so any ad or metadata already stored there stays
        // as it was.
        TDSLog.warning(error.toString());
        GoogleInterstitialAdUnit.getAdProvider(unit).sendInterstitialFailedToLoad(unit, error.getMessage());
    }

    /**
     * Stores the loaded {@link InterstitialAd}, extracts network and creative metadata,
     * registers paid-event and full-screen content listeners, and notifies the provider.
     *
     * @param ad The {@link InterstitialAd} instance returned by Google.
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        TDSLog.info("[TDSSDK][Ads][Google] Loaded interstitial");
        GoogleInterstitialAdUnit.setInterstitialAd(unit, ad);
        unit.networkName = GoogleInterstitialAdUnit.getAdProvider(unit).resolveNetwork(ad.getResponseInfo());
        unit.creativeId = ad.getResponseInfo().getResponseId();
        // The result of roundToSixDigits is multiplied by 0.001, so a rounded value of 1500 gives
        // a revenue of 1.5.
        unit.revenue = GoogleInterstitialAdUnit.getAdProvider(unit).roundToSixDigits(rawRevenue) * 0.001f;
        GoogleInterstitialAdUnit.setLoadedAtMs(unit, System.currentTimeMillis());
        ad.setOnPaidEventListener(new PaidEventCallback(this, 22));
        ad.setFullScreenContentCallback(new FullScreenCallbackDispatcher(this, 4));

        // The provider is notified last, so its handlers find the stored ad, metadata, load time
        // and listeners already set.
        GoogleInterstitialAdUnit.getAdProvider(unit).sendInterstitialLoaded(unit);
    }
}
