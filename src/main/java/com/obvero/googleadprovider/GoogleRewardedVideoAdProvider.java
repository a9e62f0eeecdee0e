/*
 * Connects Google Mobile Ads rewarded videos to Unity. requestRewardedVideo loads on the UI
 * thread, and onAdLoaded stores the ad, a revenue estimate and its callbacks under the ad unit id.
 * showRewardedVideo shows that ad and reports the reward. Each event reaches Unity through
 * sendMessage, which adds the unit, the stored ad's response id and the current revenue.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GoogleRewardedVideoAdProvider {

    private static final String TAG = "Unity";

    /**
     * At most one loaded ad per unit. A new load replaces the entry, and dismissal removes it. The
     * map is synchronized because it is read on the caller's thread and written from UI-thread
     * callbacks.
     */
    Map<String, RewardedAd> rewardedVideoAdsMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Per-unit revenue: 0 from request until load, then price * 0.001, then the paid value once
     * reported.
     */
    Map<String, Float> revenueMap = Collections.synchronizedMap(new HashMap<>());

    public static GoogleRewardedVideoAdProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built once, on the first getInstance call.
     */
    private static abstract class InstanceHolder {
        static final GoogleRewardedVideoAdProvider INSTANCE = new GoogleRewardedVideoAdProvider();
    }

    final float roundToSixDigits(float fValue)
    {
        // The int cast drops digits past the sixth decimal: 0.0000019 becomes 1.9, which is cast
        // to 1 and gives 0.000001.
        return (int)(fValue * 1000000) / 1000000.0f;
    }

    final void sendAction(String adUnitId, String action) {
        Message message = new Message(action);
        sendMessage(adUnitId, message);
    }

    final void sendMessage(String adUnitId, Message message)
    {
        message.adUnitId = adUnitId;
        // creativeId is left unset when no ad is stored, for example before load succeeds or after
        // dismissal.
        RewardedAd ad = rewardedVideoAdsMap.get(adUnitId);
        if (ad != null) {
            message.creativeId = ad.getResponseInfo().getResponseId();
        }
        if (revenueMap.containsKey(adUnitId)) {
            message.revenue = revenueMap.get(adUnitId);
        }

        // A failure in toJson or the send is only logged, so Unity never receives that event.
        try {
            UnityPlayer.UnitySendMessage("ObveroGoogleAdProviderCallbacks", "MessageFromNative", message.toJson());
        } catch (Exception e) {
            TDSLog.error("[TDSSDK][Ads][Google] Error convert to JSON", e);
        }
    }

    /**
     * Load a rewarded video ad.
     *
     * @param adUnitId The ad unit Id to load.
     * @param price The ecpm price of the unit id.
     */
    public void requestRewardedVideo(final String adUnitId, final float price) {
        // Cleared first because the load is asynchronous; events sent meanwhile, including a load
        // failure, carry 0.
        revenueMap.put(adUnitId, 0.0f);

        UnityPlayer.currentActivity.runOnUiThread(() -> {
            Bundle extras = new Bundle();
            // The price is multiplied by 100 and truncated: 3.456 gives 345.6, which is cast to
            // "345".
            extras.putString("rusd", Integer.toString((int) (price * 100)));
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            RewardedAd.load(UnityPlayer.currentActivity,adUnitId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            TDSLog.info("[TDSSDK][Ads][Google] Loaded rewarded video");
                            // Stored before any event is sent, so the loaded event can attach
                            // creativeId and revenue.
                            rewardedVideoAdsMap.put(adUnitId, ad);
                            // An eCPM of 4.0 becomes 4.0 * 0.001 = 0.004 per impression.
                            revenueMap.put(adUnitId, roundToSixDigits(price) * 0.001f);

                            ad.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    TDSLog.info("[TDSSDK][Ads][Google] Paid " + adValue.getValueMicros()  + " currencyCode " + adValue.getCurrencyCode() + " precision " + adValue.getPrecisionType());
                                    // Converts micros to currency units: 15000 becomes 0.015.
                                    revenueMap.put(adUnitId, adValue.getValueMicros() / 1000000.0f);
                                    sendAction(adUnitId, "OnRewardedAdRevenuePaidEvent");
                                }
                            });

                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    TDSLog.info("[TDSSDK][Ads][Google] Rewarded video closed");
                                    // The hidden event is sent while the ad is still stored, so it
                                    // keeps its creativeId. After removal, the unit needs a new
                                    // request before it can be shown.
                                    sendAction(adUnitId, "OnRewardedAdHiddenEvent");
                                    rewardedVideoAdsMap.remove(adUnitId);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    TDSLog.info("[TDSSDK][Ads][Google] Rewarded video failed to display");
                                    // The ad is not removed here, so a later show call can retry
                                    // it.
                                    Message message = new Message("OnRewardedAdDisplayFailedEvent");
                                    message.errorMessage = adError.getMessage();
                                    sendMessage(adUnitId, message);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {}

                                @Override
                                public void onAdImpression() {}

                                @Override
                                public void onAdClicked() {
                                    TDSLog.info("[TDSSDK][Ads][Google] Rewarded video click");
                                    sendAction(adUnitId, "OnRewardedAdClickedEvent");
                                }
                            });

                            sendAction(adUnitId, "OnRewardedAdLoadedEvent");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            TDSLog.warning("[TDSSDK][Ads][Google] Failed to load rewarded video");
                            TDSLog.warning(loadAdError.toString());

                            Message message = new Message("OnRewardedAdLoadFailedEvent");
                            message.adUnitId = adUnitId;
                            message.errorMessage = loadAdError.getMessage();
                            sendMessage(adUnitId, message);
                        }
                    }
            );
        });
    }

    /**
     * Shows the loaded rewarded video.
     *
     * @param adUnitId The ad unit Id to show.
     */
    public void showRewardedVideo(final String adUnitId) {
        TDSLog.info("[TDSSDK][Ads][Google] Show rewarded video \"" + adUnitId + "\"");
        // The ad is fetched on the caller's thread. Only the show is posted to the UI thread,
        // using whichever activity is current when it runs.
        RewardedAd ad = rewardedVideoAdsMap.get(adUnitId);
        if (ad != null) {
            UnityPlayer.currentActivity.runOnUiThread(() -> ad.show(UnityPlayer.currentActivity, rewardItem -> {
                TDSLog.info("[TDSSDK][Ads][Google] Rewarded video reward received " + rewardItem.getAmount());
                // The reward amount is only logged; the message carries the unit, creativeId and
                // revenue.
                sendAction(adUnitId, "OnRewardedAdReceivedRewardEvent");
            }));
        } else {
            TDSLog.warning("[TDSSDK][Ads][Google] Rewarded video not found: " + adUnitId);
            // Same event as a real display failure, with a fixed error text, so Unity can handle
            // both in one place.
            Message message = new Message("OnRewardedAdDisplayFailedEvent");
            message.adUnitId = adUnitId;
            message.errorMessage = "Ad not loaded";
            sendMessage(adUnitId, message);
        }
    }
}
