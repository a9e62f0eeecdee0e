/*
 * Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not part of this project).
 * load fills an ad for any non-empty ad unit id and fails an empty one. The ad's response id is
 * made from the unit id, and its paid value from the request's "rusd" extra (the CPM floor in
 * hundredths of a dollar: "250" pays 2500 micros). show plays the ad once on the main thread:
 * shown, impression, paid, a click, then closed; a second show fails.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.UUID;

public class InterstitialAd {
    private static int loads;

    private final ResponseInfo responseInfo;
    private final long valueMicros;
    private OnPaidEventListener onPaidEventListener;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd(ResponseInfo responseInfo, long valueMicros) {
        this.responseInfo = responseInfo;
        this.valueMicros = valueMicros;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty.")));
            return;
        }
        Bundle extras = adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        long rusd = extras == null ? 0 : Long.parseLong(extras.getString("rusd", "0"));
        String responseId = UUID.nameUUIDFromBytes((adUnitId + "#" + ++loads).getBytes()).toString();
        InterstitialAd ad = new InterstitialAd(new ResponseInfo(responseId, AdMobAdapter.class.getName()), rusd * 10);
        main.post(() -> loadCallback.onAdLoaded(ad));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            return;
        }
        shown = true;
        main.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_TYPE_ESTIMATED, "USD", valueMicros));
            }
            callback.onAdClicked();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
