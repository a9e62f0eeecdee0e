/*
 * Connects Google Mobile Ads interstitials to Unity. requestInterstitial starts a load on the UI
 * thread, and the load callbacks store the ad and a revenue figure for each ad unit id.
 * showInterstitial later shows the stored ad. Every outcome goes back to Unity as a JSON Message
 * through sendMessage. A unit must be requested and loaded before show finds an ad, and it must be
 * requested again after the ad is dismissed.
 */
package com.obvero.googleadprovider;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GoogleInterstitialAdProvider {

    private static final String TAG = "Unity";

    /**
     * Holds at most one loaded ad per unit. The map is synchronized because showInterstitial reads
     * it on the caller's thread while the UI-thread callbacks write it.
     */
    Map<String, InterstitialAd> interstitialAdsMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Revenue attached to each message for a unit: 0 while loading, then the price-based estimate
     * once loaded, then the paid amount once one is reported.
     */
    Map<String, Float> revenueMap = Collections.synchronizedMap(new HashMap<>());

    public static GoogleInterstitialAdProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static abstract class InstanceHolder {
        static final GoogleInterstitialAdProvider INSTANCE = new GoogleInterstitialAdProvider();
    }

    final float roundToSixDigits(float fValue)
    {
        // Truncates toward zero rather than rounding: 1.2345678 becomes 1234567.8, which is cast
        // to 1234567 and gives 1.234567.
        return (int)(fValue * 1000000) / 1000000.0f;
    }

    final void sendAction(String adUnitId, String action) {
        Message message = new Message(action);
        sendMessage(adUnitId, message);
    }

    /**
     * Sets adUnitId, creativeId and revenue on the message, replacing any adUnitId already set, so
     * every event Unity receives names its unit.
     */
    final void sendMessage(String adUnitId, Message message)
    {
        message.adUnitId = adUnitId;
        InterstitialAd ad = interstitialAdsMap.get(adUnitId);
        if (ad != null) {
            message.creativeId = ad.getResponseInfo().getResponseId();
        }
        if (revenueMap.containsKey(adUnitId)) {
            message.revenue = revenueMap.get(adUnitId);
        }

        // Any exception here, including one from toJson, is logged and the message is dropped
        // instead of reaching the ad callback.
        try {
            UnityPlayer.UnitySendMessage("ObveroGoogleAdProviderCallbacks", "MessageFromNative", message.toJson());
        } catch (Exception e) {
            TDSLog.error("[TDSSDK][Ads][Google] Error convert to JSON", e);
        }
    }

    /**
     * Load an interstitial ad.
     *
     * @param adUnitId The ad unit Id to load.
     * @param price The ecpm price of the unit id.
     */
    public void requestInterstitial(final String adUnitId, final float price) {
        // Reset before the asynchronous load so that a load failure, or any event sent before the
        // new ad arrives, reports 0 rather than an earlier value.
        revenueMap.put(adUnitId, 0.0f);

        UnityPlayer.currentActivity.runOnUiThread(() -> {
            Bundle extras = new Bundle();
            // The price is scaled by 100 and truncated, so 2.5 becomes "250".
            extras.putString("rusd", Integer.toString((int) (price * 100)));
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            InterstitialAd.load(UnityPlayer.currentActivity,adUnitId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            TDSLog.info("[TDSSDK][Ads][Google] Loaded interstitial");

                            // The ad and the estimate are stored before the loaded event is sent,
                            // so that message already carries creativeId and revenue.
                            interstitialAdsMap.put(adUnitId, interstitialAd);
                            // Takes the per-thousand price down to one impression: 2.5 * 0.001 =
                            // 0.0025.
                            revenueMap.put(adUnitId, roundToSixDigits(price) * 0.001f);

                            interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    TDSLog.info("[TDSSDK][Ads][Google] Paid " + adValue.getValueMicros()  + " currencyCode " + adValue.getCurrencyCode() + " precision " + adValue.getPrecisionType());
                                    // Replaces the estimate with the reported amount: 2500 micros
                                    // becomes 0.0025.
                                    revenueMap.put(adUnitId, adValue.getValueMicros() / 1000000.0f);
                                    sendAction(adUnitId, "OnInterstitialAdRevenuePaidEvent");
                                }
                            });

                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    TDSLog.info("[TDSSDK][Ads][Google] Ad closed");
                                    // Sent before removal so the hidden event still carries
                                    // creativeId. After removal, showInterstitial takes its
                                    // not-found path until the unit is loaded again.
                                    sendAction(adUnitId, "OnInterstitialAdHiddenEvent");
                                    interstitialAdsMap.remove(adUnitId);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // The ad stays stored after a display failure, so
                                    // showInterstitial can try it again.
                                    TDSLog.info("[TDSSDK][Ads][Google] Ad failed to display");
                                    Message message = new Message("OnInterstitialAdFailedToDisplayEvent");
                                    message.errorMessage = adError.getMessage();
                                    sendMessage(adUnitId, message);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {}

                                @Override
                                public void onAdImpression() {}

                                @Override
                                public void onAdClicked() {
                                    TDSLog.info("[TDSSDK][Ads][Google] Ad click");
                                    sendAction(adUnitId, "OnInterstitialAdClickedEvent");
                                }
                            });

                            sendAction(adUnitId, "OnInterstitialLoadedEvent");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            TDSLog.warning("[TDSSDK][Ads][Google] Failed to load interstitial");
                            TDSLog.warning(loadAdError.toString());

                            Message message = new Message("OnInterstitialLoadFailedEvent");
                            message.adUnitId = adUnitId;
                            message.errorMessage = loadAdError.getMessage();
                            sendMessage(adUnitId, message);
                        }
                    }
            );
        });
    }

    /**
     * Shows the loaded interstitial.
     *
     * @param adUnitId The ad unit Id to show.
     */
    public void showInterstitial(final String adUnitId) {
        TDSLog.info("[TDSSDK][Ads][Google] Show interstitial \"" + adUnitId + "\"");

        // The lookup runs on the calling thread; only the show itself is posted to the UI thread.
        InterstitialAd ad = interstitialAdsMap.get(adUnitId);
        if (ad != null) {
            UnityPlayer.currentActivity.runOnUiThread(() -> ad.show(UnityPlayer.currentActivity));
        } else {
            TDSLog.warning("[TDSSDK][Ads][Google] Interstitial not found: " + adUnitId);
            // Uses the same event name as a real display failure, with a fixed error text.
            Message message = new Message("OnInterstitialAdFailedToDisplayEvent");
            message.adUnitId = adUnitId;
            message.errorMessage = "Ad not loaded";
            sendMessage(adUnitId, message);
        }
    }
}
