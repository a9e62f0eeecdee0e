/*
 * Hands an already built show error for a rewarded ad to the listener, if one is set.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

private fun notifyRewardedAdShowFailed(
    listener: RewardedInterstitialAdShowListener?,
    error: MolocoAdError
) {
    listener?.onAdShowFailed(error)
}
