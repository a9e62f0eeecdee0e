/*
 * Reports an attempt to show a rewarded ad that is not loaded as a show failure, labelled
 * "RewardedAd" under the adapter name.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

private fun notifyRewardedShowNotLoaded(
    listener: RewardedInterstitialAdShowListener?
) {
    val errorType = MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED
    // The error is built only for a non-null listener, and its message is the error type's own
    // description.
    listener?.onAdShowFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            "RewardedAd",
            errorType,
            errorType.description
        )
    )
}
