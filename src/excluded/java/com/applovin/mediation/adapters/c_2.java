/*
 * Two-argument callback that receives an ad-creation result (the ad and an AdCreateError) and
 * forwards it, together with five captured objects, to one of two static handlers. Kind 0 goes to
 * MolocoMediationAdapter.c with a native ad, and any other kind goes to the unity bridge's a_2.a
 * with an interstitial ad. The captured objects are typed only as Object, so their order must
 * match the casts in invoke, or a ClassCastException is thrown when the callback fires.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import callbacks.BiCallback;

// Ad creation callback; b selects which target receives the result.
public final class c_2 implements BiCallback {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /**
     * For kind 0, first to fifth must be the adapter, format, view listener, response parameters
     * and activity; for any other kind they must be the handler, bridge object, two strings and
     * load callback.
     */
    public c_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.b = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
    }

    @Override
    public final Object invoke(Object ad, Object error) {
        switch (this.b) {
            case 0:
                // The handler's return value is passed back unchanged as the callback result.
                return MolocoMediationAdapter.c((MolocoMediationAdapter) c, (MaxAdFormat) d, (MaxAdViewAdapterListener) e, (MaxAdapterResponseParameters) f, (Activity) g, (NativeAd) ad, (MolocoAdError.AdCreateError) error);
            default:
                return com.moloco.sdk.internal.unity_bridge.internal.a_2.a((Handler) c, (com.moloco.sdk.internal.unity_bridge.internal.a_2) d, (String) e, (String) f, (MolocoUnityLoadCallback) g, (InterstitialAd) ad, (MolocoAdError.AdCreateError) error);
        }
    }
}
