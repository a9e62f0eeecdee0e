/*
 * Wraps one Meta bidding interstitial slot and forwards its lifecycle to the owning provider. A
 * bidding token is collected for the auction. requestWithBidPayload then builds a fresh ad object
 * with this unit as listener and loads it with the winning payload. The SDK callbacks report
 * loaded, failed, clicked, closed and impression events back through the provider. The adState
 * field decides whether an SDK error counts as a load failure or a display failure, and show
 * checks for stale ads before displaying.
 */
package com.obvero.metaadprovider;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

public class MetaInterstitialAdUnit extends AdUnit implements InterstitialAdListener
{
    public enum AdState
    {
        LOADING,
        LOADED;
    }

    /**
     * Starts as LOADING and is reset by every request, so errors before onAdLoaded are reported as
     * load failures and later ones as display failures.
     */
    private AdState adState = AdState.LOADING;

    private final MetaAdProvider adProvider;

    private InterstitialAd interstitialAd;

    public MetaInterstitialAdUnit(@NonNull MetaAdProvider adProvider, @NonNull String adUnitId)
    {
        super(adUnitId);
        this.adProvider = adProvider;
        networkName = "Facebook";
        // This class never updates revenue or creativeId after construction.
        revenue = -1;
        creativeId = "";
    }

    private String getErrorString(int code, String message)
    {
        return "(code=\"" + code + "\", message=\"" + message + "\")";
    }

    private String getErrorString(AdError error)
    {
        return getErrorString(error.getErrorCode(), error.getErrorMessage());
    }

    @Override
    public boolean isExpired()
    {
        // Treats a missing ad, one not yet loaded, or one the SDK has invalidated as expired; show
        // relies on this before dereferencing interstitialAd.
        return interstitialAd == null
            || !interstitialAd.isAdLoaded()
            || interstitialAd.isAdInvalidated();
    }

    // InterstitialAdListener implementation

    @Override
    public void onAdClicked(Ad ad)
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Interstitial clicked \"" + adUnitId + "\"");
        adProvider.sendInterstitialClicked(this);
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Loaded interstitial \"" + adUnitId + "\"");
        adProvider.sendInterstitialLoaded(this);
        adState = AdState.LOADED;
    }

    @Override
    public void onError(Ad ad, AdError error)
    {
        switch(adState)
        {
            case LOADING:
                TDSLog.warning("[TDSSDK][Ads][Meta] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + getErrorString(error) + "\"");
                adProvider.sendInterstitialFailedToLoad(this, getErrorString(error));
                break;
            default:
                TDSLog.warning("[TDSSDK][Ads][Meta] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + getErrorString(error) + "\"");
                adProvider.sendInterstitialFailedToDisplay(this, getErrorString(error));
                break;
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Interstitial closed \"" + adUnitId + "\"");
        adProvider.sendInterstitialClosed(this);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Interstitial displayed \"" + adUnitId + "\"");
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Interstitial impression \"" + adUnitId + "\"");
        // The impression callback, not onInterstitialDisplayed, is what triggers the revenue-paid
        // event.
        adProvider.sendInterstitialRevenuePaid(this);
    }

    // API

    @Override
    public void requestBiddingToken()
    {
        // The token is returned directly by this call and handed straight to the provider.
        String biddingToken = BidderTokenProvider.getBidderToken(UnityPlayer.currentActivity);
        adProvider.sendTokenCollected(this, biddingToken);
    }

    @Override
    public void requestWithBidPayload(@NonNull String bidPayload, boolean isTestDeviceMode)
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Loading interstitial creative \"" + adUnitId + "\"");
        TDSLog.info("[TDSSDK][Ads][Meta] Bid payload \"" + bidPayload + "\"");
        adState = AdState.LOADING;
        // Set through a static call, so the flag from the latest request is shared with any other
        // Meta ad in the process.
        AdSettings.setTestMode(isTestDeviceMode);
        // Any previous ad is destroyed before a new one is created, so each request starts from a
        // fresh object instead of reusing a shown or failed one.
        if(interstitialAd != null)
        {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(UnityPlayer.currentActivity, adUnitId);
        InterstitialAd.InterstitialLoadAdConfig loadConfig = interstitialAd.buildLoadAdConfig()
            .withAdListener(this)
            .withBid(bidPayload)
            .build();
        interstitialAd.loadAd(loadConfig);
    }

    @Override
    public void show()
    {
        TDSLog.info("[TDSSDK][Ads][Meta] Show interstitial \"" + adUnitId + "\"");
        if(isExpired())
        {
            String errorString = getErrorString(-1, "Ad was expired");
            TDSLog.error("[TDSSDK][Ads][Meta] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");
            adProvider.sendInterstitialFailedToDisplay(this, errorString);
        }
        else if(!interstitialAd.show())
        {
            // Reached when the ad is valid but the SDK's show call returns false; code -1 marks
            // errors raised by this class rather than by the SDK.
            String errorString = getErrorString(-1, "Ad failed to show");
            TDSLog.warning("[TDSSDK][Ads][Meta] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");
            adProvider.sendInterstitialFailedToDisplay(this, errorString);
        }
    }
}
