/*
 * Wraps a BidMachine interstitial for the ad-provider layer. requestWithCpmFloor discards any held
 * ad, builds a request whose price floor is keyed by the ad unit id, and loads it. The SDK reports
 * back through this class's listener callbacks, and each one forwards an event to
 * BidMachineAdProvider. The loaded creative id and per-impression revenue are stored in fields and
 * reused for the impression, click and close events. show is meant to follow a load: it rechecks
 * expiry, the auction price against the stored floor, and canShow, and reports the first check
 * that fails instead of displaying.
 */
package com.obvero.bidmachineadprovider;

import androidx.annotation.NonNull;

import com.obvero.adprovider.InterstitialAdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

import io.bidmachine.CustomParams;
import io.bidmachine.PriceFloorParams;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.utils.BMError;

public class BidMachineInterstitialAdUnit extends InterstitialAdUnit implements InterstitialListener {

    private final BidMachineAdProvider adProvider;

    private InterstitialAd interstitialAd;

    /**
     * Last floor passed to requestWithCpmFloor, kept so show can reject an auction price below it.
     */
    private float cpmFloor;
    /**
     * Per-impression revenue taken from the auction result; zeroed only when a held ad is
     * discarded.
     */
    private float revenue;
    private String creativeId;

    public BidMachineInterstitialAdUnit(final BidMachineAdProvider adProvider, String adUnitId) {
        super(adUnitId);
        this.adProvider = adProvider;
    }

    // Callbacks

    @Override
    public void onAdLoaded(@NonNull final InterstitialAd ad) {
        TDSLog.info("[TDSSDK][Ads][BidMachine] Loaded interstitial \"" + adUnitId + "\"");

        // If the auction result is null, the fields keep their previous values and those values
        // are sent.
        final var auctionResult = ad.getAuctionResult();
        if (auctionResult != null) {
            creativeId = auctionResult.getCreativeId();
            // Example: an auction price of 2.5 CPM gives 2.5 / 1000 = 0.0025 revenue for one
            // impression.
            revenue = (float) auctionResult.getPrice() / 1000.0f; // Price is in cpm, revenue is per impression
        } else {
            TDSLog.error("[TDSSDK][Ads][BidMachine] Auction result was null, this should not be possible");
        }

        adProvider.sendInterstitialLoaded(adUnitId, creativeId, revenue);
    }

    @Override
    public void onAdLoadFailed(@NonNull final InterstitialAd ignored, @NonNull final BMError error) {
        TDSLog.warning("[TDSSDK][Ads][BidMachine] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + error + "\"");
        adProvider.sendInterstitialFailedToLoad(adUnitId, error.toString());
    }

    @Override
    public void onAdImpression(@NonNull final InterstitialAd ignored) {
        TDSLog.info("[TDSSDK][Ads][BidMachine] Interstitial impression \"" + adUnitId + "\"");
        // Reuses the creative id and revenue captured in onAdLoaded rather than querying the ad
        // again.
        adProvider.sendInterstitialRevenuePaid(adUnitId, creativeId, revenue);
    }

    @Override
    public void onAdShowFailed(@NonNull final InterstitialAd ignored, @NonNull final BMError error) {
        TDSLog.error("[TDSSDK][Ads][BidMachine] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + error + "\"");
        adProvider.sendInterstitialFailedToDisplay(adUnitId, error.toString());
    }

    @Override
    public void onAdClicked(@NonNull final InterstitialAd ignored) {
        TDSLog.info("[TDSSDK][Ads][BidMachine] Interstitial clicked \"" + adUnitId + "\"");
        adProvider.sendInterstitialClicked(adUnitId, creativeId, revenue);
    }

    /**
     * Expiry is not pushed to the provider here; it surfaces through isExpired or a failed show.
     */
    @Override
    public void onAdExpired(@NonNull final InterstitialAd ignored) {}

    @Override
    public void onAdClosed(@NonNull final InterstitialAd ignored, final boolean finished) {
        TDSLog.info("[TDSSDK][Ads][BidMachine] Interstitial closed \"" + adUnitId + "\"");
        adProvider.sendInterstitialClosed(adUnitId, creativeId, revenue);
    }

    // Loading and showing

    @Override
    public boolean isExpired() {
        // No ad held (before any request, or after a rejected one) counts as expired too, and so
        // does an ad that can no longer be shown (already shown).
        return interstitialAd == null || interstitialAd.isExpired() || !interstitialAd.canShow();
    }

    @Override
    public void requestWithCpmFloor(final float cpmFloor, final boolean keepLastRevenue) {
        this.cpmFloor = cpmFloor;

        //
        // If we have previous interstitialAd, destroy it before creating a new one

        if (interstitialAd != null) {
            // The old ad is released before the floor check, so even a rejected request leaves no
            // ad held.
            interstitialAd.destroy();
            // With the field null, isExpired reports true and show reports a missing ad until a
            // new load starts.
            interstitialAd = null;

            creativeId = "";
            revenue = 0.0f;
        }

        //
        // Check price floor

        if (cpmFloor <= 0.0f) {
            // A zero or negative floor is reported as a load failure through the same provider
            // path as SDK errors.
            adProvider.sendInterstitialFailedToLoad(adUnitId, "Cpm floor must be positive, but was " + cpmFloor);
            return;
        }

        TDSLog.info("[TDSSDK][Ads][BidMachine] Loading interstitial \"" + adUnitId + "\" with floor " + cpmFloor);

        //
        // Create InterstitialRequest

        final var interstitialRequest = new InterstitialRequest.Builder()
                .setLoadingTimeOut(15000)
                .setCustomParams(new CustomParams().addParam("mediation_mode", "pdb_max"))
                .setPriceFloorParams(new PriceFloorParams().addPriceFloor(adUnitId, cpmFloor))
                .build();

        //
        // Load interstitial

        interstitialAd = new InterstitialAd(UnityPlayer.currentContext).setListener(this);
        // The result of the load arrives through this object's listener callbacks, since it was
        // set as the listener just above.
        interstitialAd.load(interstitialRequest);
    }

    @Override
    public void show() {
        TDSLog.info("[TDSSDK][Ads][BidMachine] Show interstitial \"" + adUnitId + "\"");

        //
        // Check that interstitialAd exists

        if (interstitialAd == null) {
            adProvider.sendInterstitialFailedToDisplay(adUnitId, "Load was not called, requested ad was missing");
            return;
        }

        //
        // Check that interstitialAd hasn't expired

        if (interstitialAd.isExpired()) {
            adProvider.sendInterstitialFailedToDisplay(adUnitId, "Ad expired");
            return;
        }

        //
        // Check that BidMachine auction result is still valid

        final var auctionResult = interstitialAd.getAuctionResult();
        // The auction result is read again here because show can run long after onAdLoaded.
        if (auctionResult == null) {
            adProvider.sendInterstitialFailedToDisplay(adUnitId, "Auction result was missing");
            return;
        } else {
            final var price = auctionResult.getPrice();
            // Example: with a floor of 3.0, a price of 2.8 fails display with both values in the
            // message.
            if (price < cpmFloor) {
                adProvider.sendInterstitialFailedToDisplay(adUnitId, "Auction returned lower cpm (" + price + ") than requested (" + cpmFloor + ")");
                return;
            }
        }

        //
        // Check that BidMachine SDK says it can show ad

        if (!interstitialAd.canShow()) {
            // canShow is checked last, so an ad that was already shown fails here.
            adProvider.sendInterstitialFailedToDisplay(adUnitId, "Ad cannot be shown");
            return;
        }

        //
        // Show interstitial

        interstitialAd.show();
    }
}
