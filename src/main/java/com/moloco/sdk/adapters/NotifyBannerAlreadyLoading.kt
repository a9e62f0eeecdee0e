/*
 * Fails a banner load request that overlaps one already in progress, reporting a load error to the
 * banner listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

/**
 * Notifies the listener that the ad loading failed because the ad is already loading.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param params The parameters for the ad request.
 */
internal fun notifyBannerAlreadyLoading(
    listener: MolocoAdapterBannerListener,
    params: MolocoBannerAdRequestParams,
) {
    val errorMessage = "Banner ad is already loading"
    // Uses generic AD_LOAD_FAILED with the request's ad unit ID; only the message distinguishes
    // this case.
    listener.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED,
            errorMessage,
        )
    )
}
