/*
 * Passes a rewarded ad click to the listener; with a null listener nothing happens.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

private fun notifyRewardedAdClicked(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd
) {
    listener?.onAdClicked(molocoAd)
}
