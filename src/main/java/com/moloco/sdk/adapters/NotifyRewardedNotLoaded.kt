/*
 * Reports a not-loaded show failure to a rewarded listener, so the caller supplies neither an ad
 * nor an error.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Reports a show failure because the rewarded ad is not loaded. */
internal fun notifyRewardedNotLoaded(listener: RewardedInterstitialAdShowListener?) {
    // The message is the error type's own description, so the type and its text always match.
    listener?.onAdShowFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            "RewardedAd",
            MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED,
            MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED.description,
        ),
    )
}
