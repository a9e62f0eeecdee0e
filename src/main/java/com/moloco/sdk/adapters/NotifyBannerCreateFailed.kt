/*
 * Reports a failed banner ad creation as a load failure, wrapping the creation error's description
 * in a new load error.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

/**
 * Notifies the listener that the ad loading failed because the ad creation failed.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param params The parameters for the ad request.
 * @param error The [MolocoAdError.AdCreateError] object that describes the error.
 */
internal fun notifyBannerCreateFailed(
    listener: MolocoAdapterBannerListener,
    params: MolocoBannerAdRequestParams,
    error: MolocoAdError.AdCreateError?
) {
    // A null error still produces a message, "Ad create failed: null", through Kotlin string
    // templating; only the description is kept, not the original error.
    val errorMessage = "Ad create failed: ${error?.description}"
    listener.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED,
            errorMessage,
        )
    )
}
