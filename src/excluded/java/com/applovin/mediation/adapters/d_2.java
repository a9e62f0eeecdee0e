/*
 * Two-argument callback that forwards an ad-creation result and four captured objects to one of
 * three static handlers, picked by kind. Kind 0 handles a banner through the mediation adapter,
 * and kind 1 handles a native ad. Any other kind handles a banner through the cross-promo adapter.
 * Fields are filled out of declaration order: the five-argument constructor puts its second
 * argument in e, its third in f and its fourth in d, and invoke casts each field to match.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.adapters.MolocoBannerAdRequestParams;
import com.moloco.sdk.adapters.MolocoCrossPromoAdapter;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoAdapterBannerListener;
import com.moloco.sdk.publisher.NativeAd;

import callbacks.BiCallback;

// Ad creation callback; b selects which target receives the result.
public final class d_2 implements BiCallback {
    public final int b;
    public final Object c;
    public final Object e;
    public final Object d;
    public final Object f;

    /**
     * Positional mapping: first goes to c, second to e, third to f, fourth to d; callers must
     * order arguments to fit the casts of the branch chosen by kind.
     */
    public d_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.b = kind;
        this.c = first;
        this.e = second;
        this.f = third;
        this.d = fourth;

    }

    /**
     * Fixes kind to 1 (native), so this constructor always leads to the MolocoMediationAdapter.b
     * branch, with the listener in e, the parameters in d and the activity in f.
     */
    public d_2(MolocoMediationAdapter adapter, MaxNativeAdAdapterListener listener, MaxAdapterResponseParameters parameters, Activity activity) {
        b = 1;
        this.c = adapter;
        this.e = listener;
        this.d = parameters;
        this.f = activity;

    }

    @Override
    public final Object invoke(Object ad, Object error) {
        switch (this.b) {
            case 0:
                // Here e must be a MaxAdFormat, f a MaxAdViewAdapterListener and d the response
                // parameters.
                return MolocoMediationAdapter.j((MolocoMediationAdapter) c, (MaxAdFormat) e, (MaxAdViewAdapterListener) f, (MaxAdapterResponseParameters) d, (Banner) ad, (MolocoAdError.AdCreateError) error);
            case 1:
                return MolocoMediationAdapter.b((MolocoMediationAdapter) c, (MaxNativeAdAdapterListener) e, (MaxAdapterResponseParameters) d, (Activity) f, (NativeAd) ad, (MolocoAdError.AdCreateError) error);
            default:
                // In this branch e carries the banner request params, f a String and d the banner
                // listener.
                return MolocoCrossPromoAdapter.g((MolocoCrossPromoAdapter) c, (MolocoBannerAdRequestParams) e, (String) f, (MolocoAdapterBannerListener) d, (Banner) ad, (MolocoAdError.AdCreateError) error);
        }
    }
}
