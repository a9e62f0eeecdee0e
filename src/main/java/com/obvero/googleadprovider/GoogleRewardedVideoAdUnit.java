/*
 * Loads and shows a Google AdMob rewarded ad with a CPM floor and reports its reward and failures
 * to GoogleAdProvider. requestWithCpmFloor clears any held ad and posts the load to the UI thread,
 * and the load hands its results to a GoogleRewardedLoadCallback. Static helpers expose the
 * private ad, load time, provider, and load, show and reward steps to outside code. show displays
 * only ads that are under an hour old.
 */
package com.obvero.googleadprovider;

import android.os.Bundle;

import ads.google.callbacks.GoogleRewardedLoadCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

public class GoogleRewardedVideoAdUnit extends AdUnit {
  private final GoogleAdProvider adProvider;

  private RewardedAd rewardedVideoAd;
  private long loadedAtMs;

  public GoogleRewardedVideoAdUnit(GoogleAdProvider adProvider, String adUnitId) {
    super(adUnitId);
    this.adProvider = adProvider;
    networkName = "Google AdMob";
    creativeId = "";
    revenue = 0.0f;
  }

  public static void showAd(GoogleRewardedVideoAdUnit adUnit) {
    adUnit.showOnUiThread();
  }

  public static void loadAd(GoogleRewardedVideoAdUnit adUnit, float cpmFloor) {
    adUnit.loadWithCpmFloor(cpmFloor);
  }

  /**
   * Routes to the same handler as the listener passed in showOnUiThread.
   */
  public static void onRewardEarned(GoogleRewardedVideoAdUnit adUnit, RewardItem rewardItem) {
    adUnit.handleRewardEarned(rewardItem);
  }

  public static GoogleAdProvider getAdProvider(GoogleRewardedVideoAdUnit adUnit) {
    return adUnit.adProvider;
  }

  public static void setLoadedAtMs(GoogleRewardedVideoAdUnit adUnit, long loadedAtMs) {
    adUnit.loadedAtMs = loadedAtMs;
  }

  public static void setRewardedVideoAd(GoogleRewardedVideoAdUnit adUnit, RewardedAd rewardedAd) {
    adUnit.rewardedVideoAd = rewardedAd;
  }

  private void loadWithCpmFloor(float cpmFloor) {
    Bundle extras = new Bundle();
    // The CPM floor is sent in hundredths and truncated toward zero, so 1.25 becomes "125".
    extras.putString("rusd", Integer.toString((int) (cpmFloor * 100)));

    AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
        .build();

    RewardedAd.load(UnityPlayer.currentActivity,
        adUnitId,
        adRequest,
        new GoogleRewardedLoadCallback(this, cpmFloor)
    );
  }

  private void handleRewardEarned(RewardItem rewardItem) {
    // Only the amount is logged; the provider event carries the unit, not the reward item.
    TDSLog.info("[TDSSDK][Ads][Google] Rewarded video reward received " + rewardItem.getAmount());
    adProvider.sendRewardedVideoRewardReceived(this);
  }

  private void showOnUiThread() {
    // The SDK calls this listener when the reward is earned, and it forwards to
    // handleRewardEarned.
    rewardedVideoAd.show(UnityPlayer.currentActivity, rewardItem -> handleRewardEarned(rewardItem));
  }

  @Override
  public boolean isExpired() {
    // The ad expires one hour after loadedAtMs, or whenever no ad is held; a zero loadedAtMs
    // counts as expired.
    return rewardedVideoAd == null || System.currentTimeMillis() - loadedAtMs > (1000 * 60 * 60);
  }

  @Override
  public void requestWithCpmFloor(float cpmFloor, boolean forceReload) {
    // Resetting networkName, creativeId, revenue and the load time keeps the previous ad's values
    // from being reported for the next one.
    if (rewardedVideoAd != null) {
      rewardedVideoAd = null;
      networkName = "Google AdMob";
      creativeId = "";
      revenue = 0.0f;
      loadedAtMs = 0L;
    }
    UnityPlayer.currentActivity.runOnUiThread(() -> loadWithCpmFloor(cpmFloor));
  }

  @Override
  public void show() {
    TDSLog.info("[TDSSDK][Ads][Google] Show rewarded video \"" + adUnitId + "\"");
    if (isExpired()) {
      TDSLog.error("[TDSSDK][Ads][Google] Failed to show rewarded video \"" + adUnitId + "\" with error: \"Ad was expired\"");
      adProvider.sendRewardedVideoFailedToDisplay(this, "Ad was expired");
    } else {
      UnityPlayer.currentActivity.runOnUiThread(() -> showOnUiThread());
    }
  }
}
