/*
 * Reports a failed interstitial ad creation as a load failure to an AdLoad listener, wrapping the
 * creation error's description in a new error.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Notifies the listener that the ad loading failed because the ad creation failed.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param params The parameters for the ad request.
 * @param error The [MolocoAdError.AdCreateError] object that describes the error.
 */
internal fun notifyInterstitialCreateFailed(
    listener: AdLoad.Listener?,
    params: MolocoAdRequestParams,
    error: MolocoAdError.AdCreateError?
) {
    // The message is built only when a listener exists.
    listener?.let {
        // A null error or description yields "Ad create failed: Unknown error" instead of a
        // literal null.
        val errorMessage = "Ad create failed: ${error?.description ?: "Unknown error"}"
        it.onAdLoadFailed(
            MolocoAdError(
                "MolocoCrossPromoAdapter",
                params.adUnitId,
                MolocoAdError.ErrorType.AD_LOAD_FAILED,
                errorMessage,
            )
        )
    }
}
