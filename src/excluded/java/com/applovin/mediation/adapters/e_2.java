/*
 * Callback for full-screen ad creation that forwards the created ad and any AdCreateError to
 * MolocoMediationAdapter, along with the captured adapter, listener and response parameters. Kind
 * 0 treats the result as an interstitial and calls a; any other kind treats it as a rewarded
 * interstitial and calls f. The listener is stored only as the general MaxAdapterListener, so the
 * caller must pass the subtype that matches kind.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

import callbacks.BiCallback;

// Fullscreen ad creation callback; b selects interstitial (0) or rewarded handling.
public final class e_2 implements BiCallback {
    public final int b;
    public final MolocoMediationAdapter c;
    /**
     * Must be a MaxInterstitialAdapterListener when kind is 0 and a MaxRewardedAdapterListener
     * otherwise; invoke downcasts it without checking.
     */
    public final MaxAdapterListener e;
    public final MaxAdapterResponseParameters d;

    public e_2(MolocoMediationAdapter molocoMediationAdapter, MaxAdapterListener maxAdapterListener, MaxAdapterResponseParameters maxAdapterResponseParameters, int kind) {
        this.b = kind;
        this.c = molocoMediationAdapter;
        this.e = maxAdapterListener;
        this.d = maxAdapterResponseParameters;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.b) {
            case 0: {
                // A listener of the wrong subtype fails here with a ClassCastException at callback
                // time, not at construction.
                MaxInterstitialAdapterListener maxInterstitialAdapterListener = (MaxInterstitialAdapterListener) e;
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) obj2;
                return MolocoMediationAdapter.a(c, maxInterstitialAdapterListener, d, interstitialAd, adCreateError);
            }
            default: {
                // Every kind other than 0 takes this path, so an unexpected kind is treated as
                // rewarded.
                MaxRewardedAdapterListener maxRewardedAdapterListener = (MaxRewardedAdapterListener) e;
                RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) obj;
                MolocoAdError.AdCreateError adCreateError2 = (MolocoAdError.AdCreateError) obj2;
                return MolocoMediationAdapter.f(c, maxRewardedAdapterListener, d, rewardedInterstitialAd, adCreateError2);
            }
        }
    }
}
