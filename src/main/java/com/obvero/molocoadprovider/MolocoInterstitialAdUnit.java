/*
 * Drives a Moloco cross-promotion interstitial for the owning provider, loading against a CPM
 * floor rather than a bid payload. The adapter is created lazily: the first request initializes it
 * with the provider's app key, and the init callback performs the actual load using the floor
 * captured from that request. Once initialization has succeeded, later requests load directly.
 * Load, show, click, close and impression callbacks are forwarded to the provider, and creativeId
 * and revenue are refreshed from each loaded ad.
 */
package com.obvero.molocoadprovider;

import androidx.annotation.NonNull;

import com.moloco.sdk.adapters.MolocoAdRequestParams;
import com.moloco.sdk.adapters.MolocoAdapterStatus;
import com.moloco.sdk.adapters.MolocoCrossPromoAdapter;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

public class MolocoInterstitialAdUnit extends AdUnit implements AdLoad.Listener, InterstitialAdShowListener
{
    private final MolocoAdProvider adProvider;

    private MolocoCrossPromoAdapter crossPromoAdapter;

    /**
     * True only after the adapter reported INITIALIZED; until then every request builds and
     * initializes a new adapter.
     */
    private boolean isInitialized;

    public MolocoInterstitialAdUnit(@NonNull MolocoAdProvider adProvider, @NonNull String adUnitId)
    {
        super(adUnitId);
        this.adProvider = adProvider;
        networkName = "moloco";
        creativeId = "";
        revenue = 0;
    }

    /**
     * Both overloads produce the same quoted code-and-message text; here the SDK error's type
     * supplies the code and description.
     */
    private String getErrorString(@NonNull MolocoAdError error)
    {
        return getErrorString(error.getErrorType().getErrorCode(), error.getErrorType().getDescription());
    }

    private String getErrorString(int code, @NonNull String message)
    {
        return "(code=\"" + code + "\", message=\"" + message + "\")";
    }

    private void handleAdapterInitStatus(float cpmFloor, @NonNull MolocoAdapterStatus status)
    {
        TDSLog.verbose("[TDSSDK][Ads][Moloco] Adapter init finished with status: \"" + status + "\"");
        // Statuses other than INITIALIZED and FAILED are logged and otherwise ignored, so no load
        // or failure event is sent for them.
        switch(status)
        {
            case INITIALIZED:
                isInitialized = true;
                // The floor comes from the request that started initialization, captured by the
                // lambda.
                crossPromoAdapter.loadInterstitialAd(new MolocoAdRequestParams(adUnitId, cpmFloor), this);
                break;
            case FAILED:
                String errorString = getErrorString(-1, "Adapter failed to initialize");
                TDSLog.warning("[TDSSDK][Ads][Moloco] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");
                adProvider.sendInterstitialFailedToLoad(this, errorString);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isExpired()
    {
        // Expired whenever no adapter exists yet or it holds no loaded interstitial, which also
        // covers the time between a request and its load result.
        return crossPromoAdapter == null || !crossPromoAdapter.isInterstitialAdLoaded();
    }

    // AdLoad.Listener and InterstitialAdShowListener implementation

    @Override
    public void onAdClicked(@NonNull MolocoAd ad)
    {
        TDSLog.info("[TDSSDK][Ads][Moloco] Interstitial clicked \"" + adUnitId + "\"");
        adProvider.sendInterstitialClicked(this);
    }

    @Override
    public void onAdHidden(@NonNull MolocoAd ad)
    {
        TDSLog.info("[TDSSDK][Ads][Moloco] Interstitial closed \"" + adUnitId + "\"");
        adProvider.sendInterstitialClosed(this);
    }

    @Override
    public void onAdLoadFailed(@NonNull MolocoAdError error)
    {
        TDSLog.warning("[TDSSDK][Ads][Moloco] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + getErrorString(error) + "\"");
		adProvider.sendInterstitialFailedToLoad(this, getErrorString(error));
    }

    @Override
    public void onAdLoadSuccess(@NonNull MolocoAd ad)
    {
        TDSLog.info("[TDSSDK][Ads][Moloco] Loaded interstitial \"" + adUnitId + "\"");
        creativeId = ad.getCreativeId();
        // Revenue is optional; when absent it keeps the 0 set by the request. The value is divided
        // by 1000, so for example 2.5 becomes 0.0025.
        if(ad.getRevenue() != null)
        {
            revenue = ad.getRevenue() / 1000.0F;
        }
        adProvider.sendInterstitialLoaded(this);
    }

    @Override
    public void onAdShowFailed(@NonNull MolocoAdError error)
    {
        TDSLog.error("[TDSSDK][Ads][Moloco] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + getErrorString(error) + "\"");
        adProvider.sendInterstitialFailedToDisplay(this, getErrorString(error));
    }

    @Override
    public void onAdShowSuccess(@NonNull MolocoAd ad)
    {
        TDSLog.info("[TDSSDK][Ads][Moloco] Interstitial impression \"" + adUnitId + "\"");
        // A successful show is treated as the impression, so revenue-paid is sent here rather than
        // from a separate impression callback.
        adProvider.sendInterstitialRevenuePaid(this);
    }

    // API

    @Override
    public void requestWithCpmFloor(float cpmFloor, boolean isTestDeviceMode)
    {
        TDSLog.info("[TDSSDK][Ads][Moloco] Loading interstitial \"" + adUnitId + "\" with floor " + cpmFloor);
        // Cleared on each request so that events after a failed load do not carry the previous
        // ad's creative or revenue.
        creativeId = "";
        revenue = 0;
        if(isInitialized)
        {
            crossPromoAdapter.loadInterstitialAd(new MolocoAdRequestParams(adUnitId, cpmFloor), this);
        }
        else
        {
            String appKey = adProvider.getAppKey();
            // An empty key fails the request at once without creating an adapter, so the next
            // request checks the key again.
            if(appKey.isEmpty())
            {
                String errorString = getErrorString(-1, "Adapter will not initialize, app key was empty");
                TDSLog.warning("[TDSSDK][Ads][Moloco] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");
                adProvider.sendInterstitialFailedToLoad(this, errorString);
                return;
            }
            TDSLog.verbose("[TDSSDK][Ads][Moloco] Initializing adapter with key: \"" + appKey + "\"");
            crossPromoAdapter = new MolocoCrossPromoAdapter();
            crossPromoAdapter.initialize(
                    UnityPlayer.currentContext,
                    appKey,
                    status -> handleAdapterInitStatus(cpmFloor, status)
            );
        }
    }

    @Override
    public void show()
    {
        TDSLog.info("[TDSSDK][Ads][Moloco] Show interstitial \"" + adUnitId + "\"");
        if(isExpired())
        {
            String errorString = getErrorString(-1, "Ad was expired");
            TDSLog.error("[TDSSDK][Ads][Moloco] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");
            adProvider.sendInterstitialFailedToDisplay(this, errorString);
        }
        else
        {
            crossPromoAdapter.showInterstitialAd(this);
        }
    }
}
