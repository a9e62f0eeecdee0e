/*
 * Turns a failed rewarded ad creation into a load failure for the ad unit in params.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Notifies the listener that rewarded ad creation failed
 */
fun notifyRewardedCreateFailed(listener: AdLoad.Listener?, params: MolocoAdRequestParams, error: MolocoAdError.AdCreateError?) {
    // A null listener means nothing is reported. A null error still yields a message, with
    // "Unknown error" in its place.
    listener?.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED,
            "Ad create failed: ${error?.description ?: "Unknown error"}"
        )
    )
}
