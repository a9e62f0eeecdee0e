/*
 * Wraps one Liftoff interstitial placement behind the AdUnit interface, with the unit itself
 * acting as the SDK's ad listener. Loading is bid-based: requestBiddingToken asks the SDK for a
 * token, which is delivered through a LiftoffBidTokenCallback that wraps this unit. requestWithBidPayload
 * then builds a fresh InterstitialAd for the placement, registers this unit as its listener and
 * loads the payload. Load, impression, click, end and failure callbacks are logged and passed to
 * the owning LiftoffAdProvider. show plays only an ad the SDK says it can play.
 */
package com.obvero.liftoffadprovider;

import androidx.annotation.NonNull;

import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;
import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

public class LiftoffInterstitialAdUnit extends AdUnit implements BaseAdListener {
    private final LiftoffAdProvider adProvider;
    private InterstitialAd interstitialAd;

    public LiftoffInterstitialAdUnit(final LiftoffAdProvider provider, final String adUnitId) {
        super(adUnitId);
        adProvider = provider;

        this.networkName = "liftoff";
        // Revenue is -1 from construction, while the creative id is taken from each loaded ad.
        this.revenue = -1f;
    }

    /**
     * A static accessor that takes the unit as a parameter and returns that unit's provider.
     */
    public static LiftoffAdProvider getAdProvider(final LiftoffInterstitialAdUnit unit) {
        return unit.adProvider;
    }

    private String getErrorString(final int code, final String message) {
        return "(code=\"" + code + "\", message=\"" + message + "\")";
    }

    private String getErrorString(final VungleError error) {
        // Here the code is the SDK's own error code, unlike the enum position used by the InMobi
        // unit.
        return getErrorString(error.getCode(), error.getErrorMessage());
    }

    @Override
    public boolean isExpired() {
        // A null ad before any request and an ad the SDK cannot play both count as expired.
        return interstitialAd == null || !interstitialAd.canPlayAd();
    }

    @Override
    public void onAdClicked(@NonNull final BaseAd ad) {
        TDSLog.info("[TDSSDK][Ads][Liftoff] Interstitial clicked \"" + adUnitId + "\"");

        adProvider.sendInterstitialClicked(this);
    }

    @Override
    public void onAdEnd(@NonNull final BaseAd ad) {
        TDSLog.info("[TDSSDK][Ads][Liftoff] Interstitial closed \"" + adUnitId + "\"");

        adProvider.sendInterstitialClosed(this);
    }

    @Override
    public void onAdFailedToLoad(@NonNull final BaseAd ad, @NonNull final VungleError adError) {
        final String errorString = getErrorString(adError);

        TDSLog.warning("[TDSSDK][Ads][Liftoff] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

        adProvider.sendInterstitialFailedToLoad(this, errorString);
    }

    @Override
    public void onAdFailedToPlay(@NonNull final BaseAd ad, @NonNull VungleError adError) {
        final String errorString = getErrorString(adError);

        TDSLog.error("[TDSSDK][Ads][Liftoff] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

        adProvider.sendInterstitialFailedToDisplay(this, errorString);
    }

    @Override
    public void onAdImpression(@NonNull final BaseAd ad) {
        TDSLog.info("[TDSSDK][Ads][Liftoff] Interstitial impression \"" + adUnitId + "\"");

        adProvider.sendInterstitialRevenuePaid(this);
    }

    /**
     * Leaving the application raises no provider event.
     */
    @Override
    public void onAdLeftApplication(@NonNull final BaseAd ad) {}

    @Override
    public void onAdLoaded(@NonNull final BaseAd ad) {
        TDSLog.info("[TDSSDK][Ads][Liftoff] Loaded interstitial \"" + adUnitId + "\"");

        creativeId = ad.getCreativeId();

        adProvider.sendInterstitialLoaded(this);
    }

    /**
     * The start of playback raises no provider event either, because the impression callback
     * reports the show.
     */
    @Override
    public void onAdStart(@NonNull final BaseAd ad) {}

    @Override
    public void requestBiddingToken() {
        VungleAds.getBiddingToken(UnityPlayer.currentContext, new LiftoffBidTokenCallback(this));
    }

    @Override
    public void requestWithBidPayload(final String bidPayload, final boolean mediationClickIsEnabledHint) {
        // The previous ad and its creative id are dropped first, so a pending or failing new load
        // does not report stale data.
        if (interstitialAd != null) {
            interstitialAd = null;
            creativeId = "";
        }

        // The placement id is passed as a string with a default AdConfig, with no numeric parsing
        // as in the InMobi unit.
        interstitialAd = new InterstitialAd(UnityPlayer.currentContext, adUnitId, new AdConfig());

        interstitialAd.setAdListener(this);

        // The listener is set before load, so every load callback reaches this unit.
        interstitialAd.load(bidPayload);
    }

    @Override
    public void show() {
        TDSLog.info("[TDSSDK][Ads][Liftoff] Show interstitial \"" + adUnitId + "\"");

        // Checking first turns a missing or unplayable ad into a display-failed event with code
        // -1.
        if (isExpired()) {
            final String errorString = getErrorString(-1, "Ad was expired");

            TDSLog.error("[TDSSDK][Ads][Liftoff] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

            adProvider.sendInterstitialFailedToDisplay(this, errorString);

            return;
        }

        interstitialAd.play(UnityPlayer.currentContext);
    }
}
