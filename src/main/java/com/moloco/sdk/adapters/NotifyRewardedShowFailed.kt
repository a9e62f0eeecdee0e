/*
 * Passes a rewarded show failure error to the listener unchanged; with a null listener the error
 * is dropped.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when the ad failed to show. */
internal fun notifyRewardedShowFailed(
    listener: RewardedInterstitialAdShowListener?,
    error: MolocoAdError,
) {
    listener?.onAdShowFailed(error)
}
