/*
 * Runs one DigitalTurbine interstitial through a bid-payload flow and forwards its lifecycle to
 * the DigitalTurbineAdProvider. requestBiddingToken reports either a bidder token or a failure.
 * requestWithBidPayload then builds a fresh ad spot with a fullscreen video controller and loads
 * the payload, with this object registered as both the request listener and the events listener.
 * Load, display, click, close and impression callbacks each log and call the matching provider
 * send method, while show displays the ad only once the spot reports ready.
 */
package com.obvero.digitalturbineadprovider;

import com.fyber.inneractive.sdk.external.BidTokenProvider;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

public class DigitalTurbineInterstitialAdUnit extends AdUnit implements InneractiveAdSpot.RequestListener, InneractiveFullscreenAdEventsListenerWithImpressionData {
  private final DigitalTurbineAdProvider adProvider;
  /**
   * Null until the first request and replaced on each one; isExpired and show depend on it.
   */
  private InneractiveAdSpot adSpot;

  public DigitalTurbineInterstitialAdUnit(DigitalTurbineAdProvider adProvider, String adUnitId) {
    super(adUnitId);
    this.adProvider = adProvider;
    networkName = "digitalturbine";
  }

  /**
   * Formats errors the same way everywhere: code -1 with "Ad was expired" gives (code="-1",
   * message="Ad was expired").
   */
  private String getErrorString(int code, String message) {
    return "(code=\"" + code + "\"" + ", message=\"" + message + "\")";
  }

  @Override
  public boolean isExpired() {
    // A spot that exists but is not ready still counts as expired, so show refuses it.
    return adSpot == null || !adSpot.isReady();
  }

  @Override
  public void onAdClicked(InneractiveAdSpot ad) {
    TDSLog.info("[TDSSDK][Ads][DigitalTurbine] Interstitial clicked \"" + adUnitId + "\"");
    adProvider.sendInterstitialClicked(this);
  }

  @Override
  public void onAdDismissed(InneractiveAdSpot ad) {
    TDSLog.info("[TDSSDK][Ads][DigitalTurbine] Interstitial closed \"" + adUnitId + "\"");
    adProvider.sendInterstitialClosed(this);
  }

  @Override
  public void onAdEnteredErrorState(InneractiveAdSpot ad, InneractiveUnitController.AdDisplayError error) {
    TDSLog.error("[TDSSDK][Ads][DigitalTurbine] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + getErrorString(error) + "\"");
    adProvider.sendInterstitialFailedToDisplay(this, getErrorString(error));
  }

  /**
   * Left empty; revenue is reported only from the overload that receives ImpressionData.
   */
  @Override
  public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
  }

  @Override
  public void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
    TDSLog.info("[TDSSDK][Ads][DigitalTurbine] Interstitial impression \"" + adUnitId + "\"");
    // creativeId is set on the unit before the revenue-paid event is sent with it.
    creativeId = impressionData.getCreativeId();
    adProvider.sendInterstitialRevenuePaid(this);
  }

  @Override
  public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
  }

  @Override
  public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
  }

  @Override
  public void onInneractiveFailedAdRequest(InneractiveAdSpot ad, InneractiveErrorCode errorCode) {
    TDSLog.warning("[TDSSDK][Ads][DigitalTurbine] Failed to load interstitial \"" + adUnitId + "\" with error: \"" + getErrorString(errorCode) + "\"");
    adProvider.sendInterstitialFailedToLoad(this, getErrorString(errorCode));
  }

  @Override
  public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot ad) {
    TDSLog.info("[TDSSDK][Ads][DigitalTurbine] Loaded interstitial \"" + adUnitId + "\"");
    adProvider.sendInterstitialLoaded(this);
  }

  @Override
  public void requestBiddingToken() {
    String token = BidTokenProvider.getBidderToken();
    // Null and empty tokens are both treated as a collection failure.
    if (token == null || token.isEmpty()) {
      adProvider.sendTokenFailedToCollect(this, "Error during token collection");
    } else {
      adProvider.sendTokenCollected(this, token);
    }
  }

  @Override
  public void requestWithBidPayload(String bidPayload, boolean forceReload) {
    // Destroys any previous spot and clears its creative id and revenue, so stale values don't
    // carry over into the new load.
    if (adSpot != null) {
      adSpot.destroy();
      adSpot = null;
      creativeId = "";
      revenue = 0.0f;
    }

    InneractiveFullscreenUnitController unitController = new InneractiveFullscreenUnitController();
    unitController.addContentController(new InneractiveFullscreenVideoContentController());
    unitController.setEventsListener(this);

    // The unit controller and the request listener are attached before loadAd, so the results of
    // this load are routed to this object.
    adSpot = InneractiveAdSpotManager.get().createSpot();
    adSpot.addUnitController(unitController);

    adSpot.setRequestListener(this);

    adSpot.loadAd(bidPayload);
  }

  @Override
  public void show() {
    TDSLog.info("[TDSSDK][Ads][DigitalTurbine] Show interstitial \"" + adUnitId + "\"");
    if (isExpired()) {
      String errorString = getErrorString(-1, "Ad was expired");
      TDSLog.error("[TDSSDK][Ads][DigitalTurbine] Failed to show interstitial \"" + adUnitId + "\" with error: \"" + errorString + "\"");
      adProvider.sendInterstitialFailedToDisplay(this, errorString);
    } else {
      // The cast relies on the spot holding the fullscreen controller added in
      // requestWithBidPayload.
      InneractiveFullscreenUnitController unitController = (InneractiveFullscreenUnitController) adSpot.getSelectedUnitController();
      unitController.show(UnityPlayer.currentActivity);
    }
  }

  private String getErrorString(InneractiveUnitController.AdDisplayError error) {
    return getErrorString(-1, error.getMessage());
  }

  private String getErrorString(InneractiveErrorCode errorCode) {
    // Uses the enum ordinal as the code, so the number depends on the constant's declared
    // position.
    return getErrorString(errorCode.ordinal(), errorCode.name());
  }
}
