/*
 * Tells the rewarded listener that the ad was shown, and does nothing when the listener is null.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

private fun notifyRewardedAdShowSuccess(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd
) {
    listener?.onAdShowSuccess(molocoAd)
}
