/*
 * Loads and shows a Google AdMob interstitial with a CPM floor and reports failures to
 * GoogleAdProvider. requestWithCpmFloor clears any held ad and posts the load to the UI thread,
 * and the load result arrives through a GoogleInterstitialLoadCallback. The static helpers give
 * outside code access to the private ad, load time, provider, and load and show steps. show
 * refuses expired ads and otherwise displays the ad on the UI thread.
 */
package com.obvero.googleadprovider;

import android.os.Bundle;

import ads.google.callbacks.GoogleInterstitialLoadCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obvero.adprovider.AdUnit;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

public class GoogleInterstitialAdUnit extends AdUnit {
  private final GoogleAdProvider adProvider;

  private InterstitialAd interstitialAd;
  private long loadedAtMs;

  public GoogleInterstitialAdUnit(GoogleAdProvider adProvider, String adUnitId) {
    super(adUnitId);
    this.adProvider = adProvider;
    networkName = "Google AdMob";
    creativeId = "";
    revenue = 0.0f;
  }

  public static void showAd(GoogleInterstitialAdUnit adUnit) {
    adUnit.showOnUiThread();
  }

  public static void loadAd(GoogleInterstitialAdUnit adUnit, float cpmFloor) {
    adUnit.loadWithCpmFloor(cpmFloor);
  }

  public static GoogleAdProvider getAdProvider(GoogleInterstitialAdUnit adUnit) {
    return adUnit.adProvider;
  }

  public static void setInterstitialAd(GoogleInterstitialAdUnit adUnit, InterstitialAd interstitialAd) {
    adUnit.interstitialAd = interstitialAd;
  }

  public static void setLoadedAtMs(GoogleInterstitialAdUnit adUnit, long loadedAtMs) {
    adUnit.loadedAtMs = loadedAtMs;
  }

  private void loadWithCpmFloor(float cpmFloor) {
    Bundle extras = new Bundle();
    // The floor is sent in hundredths and truncated, so 2.5 becomes "250" and 0.019 becomes "1".
    extras.putString("rusd", Integer.toString((int) (cpmFloor * 100)));

    AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
        .build();

    InterstitialAd.load(UnityPlayer.currentActivity,
        adUnitId,
        adRequest,
        new GoogleInterstitialLoadCallback(this, cpmFloor)
    );
  }

  private void showOnUiThread() {
    interstitialAd.show(UnityPlayer.currentActivity);
  }

  @Override
  public boolean isExpired() {
    // Ads older than one hour (3,600,000 ms) are expired. loadedAtMs must be set along with the
    // ad, because a zero load time makes even a fresh ad count as expired.
    return interstitialAd == null || System.currentTimeMillis() - loadedAtMs > (1000 * 60 * 60);
  }

  @Override
  public void requestWithCpmFloor(float cpmFloor, boolean forceReload) {
    if (interstitialAd != null) {
      interstitialAd = null;
      networkName = "Google AdMob";
      creativeId = "";
      revenue = 0.0f;
      loadedAtMs = 0;
    }
    UnityPlayer.currentActivity.runOnUiThread(() -> loadWithCpmFloor(cpmFloor));
  }

  @Override
  public void show() {
    TDSLog.info("[TDSSDK][Ads][Google] Show interstitial \"" + adUnitId + "\"");
    if (isExpired()) {
      TDSLog.error("[TDSSDK][Ads][Google] Failed to show interstitial \"" + adUnitId + "\" with error: \"Ad was expired\"");
      adProvider.sendInterstitialFailedToDisplay(this, "Ad was expired");
    } else {
      // The expiry check runs on the calling thread; only the SDK show call is posted to the UI
      // thread.
      UnityPlayer.currentActivity.runOnUiThread(() -> showOnUiThread());
    }
  }
}
