/*
 * Rejects a banner request made while another is still loading, reporting it to the listener as a
 * failed load.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

internal fun notifyBannerAdAlreadyLoading(
    listener: MolocoAdapterBannerListener,
    params: MolocoBannerAdRequestParams,
) {
    // The error carries the request's ad unit ID.
    listener.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED,
            "Banner ad is already loading"
        )
    )
}
