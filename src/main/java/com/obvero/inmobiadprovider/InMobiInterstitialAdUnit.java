/*
 * Wraps one InMobi interstitial placement behind the shared AdUnit interface and passes every SDK
 * event to the owning InMobiAdProvider. requestWithCpmFloor drops any previous ad and parses the
 * ad unit id as a numeric placement id. It then builds a fresh InMobiInterstitial bound to the
 * unit's single listener, attaches the floor as an extra and starts loading. The listener records
 * the creative id and revenue on success and reports load, impression, click, close and failure
 * events to the provider. show plays only an ad the SDK reports ready, and otherwise reports a
 * display failure.
 */
package com.obvero.inmobiadprovider;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class InMobiInterstitialAdUnit extends AdUnit {
    private final InMobiAdProvider adProvider;
    /**
     * One listener instance is created per unit and reused for every InMobiInterstitial this unit
     * builds, so every callback reports against this same unit.
     */
    private final InMobiListener listener;
    /**
     * Null until the first request, and null again after a request whose id fails to parse.
     */
    private InMobiInterstitial interstitialAd;
    private float cpmFloor;

    public InMobiInterstitialAdUnit(final InMobiAdProvider provider, final String adUnitId) {
        super(adUnitId);
        adProvider = provider;
        listener = new InMobiListener();

        this.networkName = "inmobi";
        // Creative id and revenue start as empty and zero, and are reset to these values before
        // each new request.
        this.creativeId = "";
        this.revenue = 0f;
    }

    private InMobiAdProvider getAdProvider() {
        return this.adProvider;
    }

    private String getErrorString(final int code, final String message) {
        return "(code=\"" + code + "\", message=\"" + message + "\")";
    }

    private String getErrorString(final InMobiAdRequestStatus requestStatus) {
        final InMobiAdRequestStatus.StatusCode statusCode = requestStatus.getStatusCode();

        // The code sent is the position of the status enum constant, not a number taken from the
        // SDK.
        return getErrorString(statusCode.ordinal(), requestStatus.getMessage());
    }

    private String getUnknownErrorString() {
        // Used for display failures, where the callback gives no status, so the code is -1 as for
        // the other errors raised in this class.
        return getErrorString(-1, "Unknown error - Ad probably expired");
    }

    private String getLoadErrorString(final InMobiAdRequestStatus requestStatus) {
        return getErrorString(requestStatus);
    }

    @Override
    public boolean isExpired() {
        // An ad whose load is still pending or has failed is not ready, so it also counts as
        // expired.
        return interstitialAd == null || !interstitialAd.isReady();
    }

    /**
     * Each callback logs and then passes the event to the provider with the outer unit, not the
     * InMobi ad object it receives.
     */
    public final class InMobiListener extends InterstitialAdEventListener {
        @Override
        public final void onAdClicked(final InMobiInterstitial ad, Map<Object, Object> rewards) {
            TDSLog.info("[TDSSDK][Ads][InMobi] Interstitial clicked \"" + adUnitId + "\"");

            getAdProvider().sendInterstitialClicked(InMobiInterstitialAdUnit.this);
        }

        @Override
        public final void onAdDismissed(final InMobiInterstitial ad) {
            TDSLog.info("[TDSSDK][Ads][InMobi] Interstitial closed \"" + adUnitId + "\"");

            getAdProvider().sendInterstitialClosed(InMobiInterstitialAdUnit.this);
        }

        @Override
        public final void onAdDisplayFailed(final InMobiInterstitial ad) {
            final String errorString = getUnknownErrorString();

            TDSLog.error("[TDSSDK][Ads][InMobi] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

            getAdProvider().sendInterstitialFailedToDisplay(InMobiInterstitialAdUnit.this, errorString);
        }

        @Override
        public final void onAdImpression(final InMobiInterstitial ad) {
            TDSLog.info("[TDSSDK][Ads][InMobi] Interstitial impression \"" + adUnitId + "\"");

            // The impression raises the revenue-paid event, which carries the revenue recorded
            // when the ad loaded.
            getAdProvider().sendInterstitialRevenuePaid(InMobiInterstitialAdUnit.this);
        }

        @Override
        public final void onAdLoadFailed(final InMobiInterstitial ad, final InMobiAdRequestStatus requestStatus) {
            final String errorString = getLoadErrorString(requestStatus);

            TDSLog.warning("[TDSSDK][Ads][InMobi] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

            getAdProvider().sendInterstitialFailedToLoad(InMobiInterstitialAdUnit.this, errorString);
        }

        @Override
        public final void onAdLoadSucceeded(final InMobiInterstitial ad, final AdMetaInfo adInfo) {
            TDSLog.info("[TDSSDK][Ads][InMobi] Loaded interstitial \"" + adUnitId + "\"");

            creativeId = adInfo.getCreativeID();
            // The bid is divided by 1000 before it is stored, so a bid of 2.5 becomes revenue
            // 0.0025.
            revenue = (float) (adInfo.getBid() / 1000.0);

            getAdProvider().sendInterstitialLoaded(InMobiInterstitialAdUnit.this);
        }
    }

    @Override
    public void requestWithCpmFloor(final float floor, final boolean mediationClickIsEnabledHint) {
        TDSLog.info("[TDSSDK][Ads][InMobi] Loading interstitial \"" + adUnitId + "\" with floor: \"" + floor + "\"");

        cpmFloor = floor;

        // Dropping the old ad and clearing its creative id and revenue keeps a pending or failed
        // new load from reporting the previous ad's values.
        if (interstitialAd != null) {
            interstitialAd = null;
            creativeId = "";
            revenue = 0f;
        }

        long propertyId = 0;

        try {
            // An id such as "abc" fails here and is reported as a load failure without calling the
            // SDK, which leaves interstitialAd null.
            propertyId = Long.parseLong(adUnitId);
        } catch (final NumberFormatException e) {
            final String errorString = getErrorString(-1, "Given ad unit id: \"" + adUnitId + "\" was not in the correct format");

            TDSLog.error("[TDSSDK][Ads][InMobi] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

            getAdProvider().sendInterstitialFailedToLoad(this, errorString);

            return;
        }

        interstitialAd =  new InMobiInterstitial(UnityPlayer.currentContext, propertyId, listener);

        // The floor goes as its decimal string, so 1.5f is sent as "1.5".
        interstitialAd.setExtras(Map.ofEntries(
                Map.entry("floor_price", String.valueOf(floor)),
                Map.entry("auction_type", "2")
        ));

        interstitialAd.load();
    }

    @Override
    public void show() {
        TDSLog.info("[TDSSDK][Ads][InMobi] Show interstitial \"" + adUnitId + "\"");

        // Checking first turns a missing or unready ad into a display-failed event instead of a
        // call on a null reference.
        if (isExpired()) {
            final String errorString = getErrorString(-1, "Ad was expired");

            TDSLog.error("[TDSSDK][Ads][InMobi] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");

            getAdProvider().sendInterstitialFailedToDisplay(this, errorString);

            return;
        }

        interstitialAd.show();
    }
}
