/*
 * Adapts RenlaRix banner, interstitial and rewarded ads to the APS bidder interfaces, and supplies
 * a RenlaRix bidding token as the bid signal. The constructor sets two static flags, one for
 * whether the SDK class is present and one for whether its version meets the minimum. Each load
 * and token path checks both flags first. Load methods read a placement id and a creative markup
 * string from the ad's bridging extra and hand them to a RenlaRix ad object kept in an instance
 * field, which the matching show method and cleanUp later use. Token generation runs
 * asynchronously and writes into a static map shared by every instance.
 */
package com.amazon.aps_renlarix_adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsLog;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.bidder.adapter.ApsBidderAdViewAdapter;
import com.amazon.aps.bidder.adapter.ApsBidderAdapter;
import com.amazon.aps.bidder.adapter.ApsBidderInterstitialAdAdapter;
import com.amazon.aps.bidder.adapter.ApsBidderRewardedAdAdapter;
import com.amazon.aps.bidder.listeners.ApsBidderSDKInitializationListener;
import com.amazon.aps.bidder.status.ApsBidderSDKInitializationStatus;
import com.amazon.aps.shared.APSAnalytics;
import com.amazon.aps.shared.ApsMetrics;
import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;
import com.amazon.aps.shared.util.APSSharedUtil;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DtbCommonUtils;
import com.amazon.device.ads.DtbDeviceDataRetriever;
import com.renlarix.sdk.RenlaRix;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.internal.RenlaRixBiddingTokenProvider;
import com.renlarix.sdk.internal.RenlaRixBiddingTokenRequest;
import com.renlarix.sdk.internal.TokenGeneratorListener;
import com.renlarix.sdk.internal.bidding.Partner;
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Aps RenlaRix bridging bidder. This class wraps access to RenlaRix APIs and checks at runtime
 * that the RenlaRix SDK is present and recent enough before using it.
 */
public class ApsRenlaRixAdapter extends ApsBidderAdapter implements  ApsBidderAdViewAdapter,
        ApsBidderInterstitialAdAdapter, ApsBidderRewardedAdAdapter, ApsRenlaRixAdapterConstant {

    private static final String LOGTAG = "ApsRenlaRixAdapter";
    /**
     * Each ad field holds the last ad loaded for its format; a new load replaces it and the show
     * methods only act on this stored object.
     */
    private RenlaRixBannerAd renlaRixBannerAd;
    private RenlaRixInterstitialAd renlaRixInterstitialAd;
    private RenlaRixRewardedAd renlaRixRewardedAd;
    /**
     * Static and set in checkRenlaRixSDKVersion before the minimum check, so it keeps a version
     * that failed the check; it stays null until that check runs.
     */
    private static String renlaRixSDKVersion;
    /**
     * Shared by all instances and filled by token callbacks, so a token from an earlier getSignal
     * call stays here until a later success overwrites it.
     */
    private static ConcurrentHashMap<String, Object> bidderParams = new ConcurrentHashMap<>();
    private final static AtomicBoolean isSDKClassAvailable = new AtomicBoolean();
    private final static AtomicBoolean isSDKVersionValid = new AtomicBoolean();

    public ApsRenlaRixAdapter(){
        // The class check runs on every construction. The version check runs only when the class
        // flag was false before this call and the class is now found, and a flag that becomes true
        // is never reset. The log line needs both swaps to succeed.
        if(isSDKClassAvailable.compareAndSet(false, checkRenlaRixSDKClassAvailability()) && isSDKClassAvailable.get() && isSDKVersionValid.compareAndSet(false, checkRenlaRixSDKVersion())) {
            ApsLog.d(LOGTAG, "RenlaRix SDK is available and version is valid");
        }
    }

    @Override
    public void initialize(Context context,final @NonNull ApsBidderSDKInitializationListener initializationListener){
        // Reports success at once without calling into RenlaRix. Availability is decided by the
        // static checks in the constructor.
        initializationListener.OnInitializationComplete(ApsBidderSDKInitializationStatus.SUCCESS, "RenlaRix SDK Initialization not required");
    }
    /**
     * Returns the live shared map rather than a copy, so callers see and can change the same
     * entries that getSignal copies.
     */
    static ConcurrentHashMap getBidderParams(){
        return bidderParams;
    }
    private boolean checkRenlaRixSDKClassAvailability(){
        boolean result = APSSharedUtil.isClassExistInPackage("com.renlarix.sdk.RenlaRix");
        // Logs the lookup result as a metric on every construction, since the constructor calls
        // this each time.
        ApsMetrics.customEvent("RENLARIX_SDK_CLASS_CHECK", String.valueOf(result), null);
        return result;
    }

    private boolean checkRenlaRixSDKVersion() {
        try {
            // Retrieve the version number at runtime
            renlaRixSDKVersion = RenlaRix.getSdkVersion();
            if (DtbCommonUtils.isNullOrEmpty(renlaRixSDKVersion)) {
                return false;
            }
            // Check if the version number is at or above the minimum version
            return compareVersions(renlaRixSDKVersion, "1.11.0") >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /*
     * Utility function for version comparison
     */
    private int compareVersions(String version1, String version2) {
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");

        // The loop runs to the longer array's length so trailing parts of the longer version still
        // decide the result, as "1.11.1" over "1.11".
        for (int i = 0; i < Math.max(v1Parts.length, v2Parts.length); i++) {
            int v1Part = i < v1Parts.length ? Integer.parseInt(v1Parts[i].replaceAll("[^0-9]", "")) : 0;
            int v2Part = i < v2Parts.length ? Integer.parseInt(v2Parts[i].replaceAll("[^0-9]", "")) : 0;
            if (v1Part != v2Part) {
                return Integer.compare(v1Part, v2Part);
            }
        }
        return 0;
    }

    private RenlaRixBannerAd.AdSize getAdSize(ApsAdFormat apsAdFormat) {
        // A null format is logged as fatal and gives a null size; formats outside the four banner
        // cases also give null, but without logging.
        if(apsAdFormat == null) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, "RENLARIX: Null AdFormat passed");
            return null;
        }

        switch (apsAdFormat) {
            case BANNER:
                return RenlaRixBannerAd.AdSize.BANNER_320x50;
            case MREC:
                return RenlaRixBannerAd.AdSize.BANNER_300x250;
            case LEADERBOARD:
                return RenlaRixBannerAd.AdSize.BANNER_728x90;
            case BANNER_SMART:
                // A smart banner picks its size from the device type: on a tablet it maps to
                // 728x90, otherwise to 320x50.
                boolean isTablet = DtbDeviceDataRetriever.isTablet();
                return isTablet ?
                        RenlaRixBannerAd.AdSize.BANNER_728x90 : RenlaRixBannerAd.AdSize.BANNER_320x50;
            default:
                return null;
        }
    }


    /*
    * Utility function to validate the creative for RenlaRix
    */
    private boolean validateAndGetCreative(Context context, ApsAd apsAd, ApsAdListener listener) {
        if (!isRenlaRixSDKAvailable()) {
            listener.onAdFailedToLoad(apsAd);
            return false;
        }
        if (DtbCommonUtils.isNullOrEmpty(apsAd.getBridgingBidderExtra())) {
            listener.onAdFailedToLoad(apsAd);
            return false;
        }
        // optString gives an empty string for a missing key, so a missing placementId or adm falls
        // into the empty check below.
        String placementId = apsAd.getBridgingBidderExtra().optString("placementId");
        String adm = apsAd.getBridgingBidderExtra().optString("adm");

        if (DtbCommonUtils.isNullOrEmpty(placementId) || DtbCommonUtils.isNullOrEmpty(adm)) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, "RENLARIX:Empty placementId or creative");
            listener.onAdFailedToLoad(apsAd);
            return false;
        } else {
            return true;
        }
    }

    public boolean isRenlaRixSDKAvailable() {
        // True only when both constructor checks passed; a present class with a version below
        // 1.11.0 still counts as unavailable.
        return isSDKClassAvailable.get() && isSDKVersionValid.get();
    }

    @Override
    public String getAdapterSDKVersion() {
        return "1.0.0";
    }

    @Override
    public String getBidderSDKVersion() {
       return renlaRixSDKVersion;
    }


    @Override
    public Map<String, Object> getSignal() {
        TokenGeneratorListener listener =new TokenGeneratorListener() {
            @Override
            public void onTokenGenerated(@NonNull String s) {
                bidderParams.put("token", s);
                ApsMetrics.customEvent("RENLARIX_ONTOKEN_GENERATION", "SUCCESS", null);
            }

            @Override
            public void onTokenGenerationFailed(@NonNull String s) {
                ApsMetrics.customEvent("RENLARIX_ONTOKEN_GENERATION", "FAILURE", null);
            }
        };

        ApsAsyncUtil.getInstance().runAsyncAndCallback(() -> processToken(listener),
                (result, l) -> {
                    if (result != ApsResult.SUCCESS) {
                        ApsMetrics.customEvent("RENLARIX_GET_SIGNAL", "FAILURE", null);
                    }
                }
        );

        // Set on every call after the async work starts, so the copy below always includes it even
        // when no token exists yet.
        bidderParams.put("bidderName", "mfx");
        return new HashMap<>(bidderParams);
    }

    TokenGeneratorListener processToken(TokenGeneratorListener listener) {
        // Returns null without calling the listener when the SDK checks failed, so no token is
        // stored.
        if (!isRenlaRixSDKAvailable()) {
            ApsLog.e(LOGTAG, "RenlaRix SDK not available or initialized");
            return null;
        }
        try {
            final RenlaRixPrivacyPreferences privacyPreferences = new RenlaRixPrivacyPreferences.Builder().build();
            final RenlaRixBiddingTokenRequest tokenRequest = RenlaRixBiddingTokenRequest.Companion.forPartner(Partner.AMAZON, privacyPreferences);
            // The token arrives later through the listener; returning the listener here only
            // signals that the request was sent.
            RenlaRixBiddingTokenProvider.getToken(tokenRequest, AdRegistration.getContext(), listener);
            return listener;
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, e);
            return null;
        }
    }

    @Override
    public void fetchInterstitialAd(Context context, ApsAd apsAd, ApsAdListener adapterAdListener) {
        if (!validateAndGetCreative(context, apsAd, adapterAdListener)) {
            return;
        }
        try {
            renlaRixInterstitialAd = new RenlaRixInterstitialAd(
                            context,
                            apsAd.getBridgingBidderExtra().optString("placementId"));

            renlaRixInterstitialAd.setListener(new ApsRenlaRixInterstitialListener(adapterAdListener, apsAd));
            renlaRixInterstitialAd.loadAdFromBiddingToken(apsAd.getBridgingBidderExtra().optString("adm"));
            ApsMetrics.customEvent("RENLARIX_INTERSTITIAL_LOAD_AD", "SUCCESS", null);
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, e);
            adapterAdListener.onAdFailedToLoad(apsAd);
        }
    }

    @Override
    public void showInterstitialAd(@NonNull Context context, ApsAd apsAd, ApsAdListener listener) {
        try {
            // When no ad is stored or it has not finished loading, only a failure metric is
            // recorded and the listener gets no callback.
            if(renlaRixInterstitialAd != null && renlaRixInterstitialAd.isLoaded()) {
                renlaRixInterstitialAd.showAd();
                ApsMetrics.customEvent("RENLARIX_INTERSTITIAL_SHOW_AD", "SUCCESS", null);
            }
            else{
                ApsMetrics.customEvent("RENLARIX_INTERSTITIAL_SHOW_AD", "FAILURE", null);
            }
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, e);
            // Only an exception thrown while showing reaches the listener, and it is reported as a
            // load failure.
            listener.onAdFailedToLoad(apsAd);
        }
    }
    @Override
    public void cleanUp() {
        if(renlaRixBannerAd != null){
            // Only the banner is destroyed; the interstitial and rewarded references are just
            // dropped, and later show calls then record a failure metric.
            renlaRixBannerAd.destroy();
            renlaRixBannerAd = null;
        }
        renlaRixInterstitialAd = null;
        renlaRixRewardedAd = null;
    }

    @Override
    public void loadRewardedAd(Context context, final ApsAd apsAd, final ApsAdListener adListener) {
        if (!validateAndGetCreative(context,apsAd,adListener)) {
            return;
        }
        try {

            renlaRixRewardedAd = new RenlaRixRewardedAd(
                    context,
                    apsAd.getBridgingBidderExtra().optString("placementId"));
            renlaRixRewardedAd.setListener(new ApsRenlaRixRewardedListener(adListener, apsAd));
            renlaRixRewardedAd.loadAdFromBiddingToken(apsAd.getBridgingBidderExtra().optString("adm"));
            ApsMetrics.customEvent("RENLARIX_REWARDED_LOAD_AD", "SUCCESS", null);
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, e);
            adListener.onAdFailedToLoad(apsAd);
        }
    }
    @Override
    public void showRewaredAd(Context context, ApsAd apsAd, ApsAdListener listener) {
        try {
            // As with interstitials, a missing or unloaded ad records a failure metric without
            // notifying the listener.
            if (renlaRixRewardedAd != null && renlaRixRewardedAd.isLoaded()) {
                renlaRixRewardedAd.showAd();
                ApsMetrics.customEvent("RENLARIX_REWARDED_SHOW_AD", "SUCCESS", null);
            } else {
                ApsMetrics.customEvent("RENLARIX_REWARDED_SHOW_AD", "FAILURE", null);
            }
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, e);
            listener.onAdFailedToLoad(apsAd);
        }
    }


    @Override
    public void loadAdView(Context context, ApsAd apsAd, ApsAdListener adListener) {
        if (!validateAndGetCreative(context, apsAd, adListener)) {
            return;
        }

        String placementId=apsAd.getBridgingBidderExtra().optString("placementId");
        String adm =apsAd.getBridgingBidderExtra().optString("adm");

        try {
            // The size may be null for a non-banner format; it is still passed to the banner
            // constructor.
            RenlaRixBannerAd.AdSize adSize = getAdSize(apsAd.getApsAdFormat());
            renlaRixBannerAd = new RenlaRixBannerAd(
                    context,
                    placementId,
                    adSize);
            renlaRixBannerAd.setListener(new ApsRenlaRixBannerListener(adListener, apsAd));
            renlaRixBannerAd.loadAdFromBiddingToken(adm);
            // The ad view gets only a weak reference, so the strong reference in renlaRixBannerAd
            // keeps the banner alive until cleanUp.
            apsAd.getAdView().setViewWeakReference(new WeakReference<>(renlaRixBannerAd));
            ApsMetrics.customEvent("RENLARIX_DISPLAY_LOAD_ADVIEW", "SUCCESS", null);
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, e);
            adListener.onAdFailedToLoad(apsAd);
        } catch (Throwable e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION, new Exception(e));
            adListener.onAdFailedToLoad(apsAd);
        }
    }

}
