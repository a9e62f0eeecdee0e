/*
 * Tells the rewarded listener that the ad's video has finished playing; with a null listener the
 * event is ignored.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when the rewarded video ad has finished playing. */
internal fun notifyRewardedVideoCompleted(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd,
) {
    listener?.onRewardedVideoCompleted(molocoAd)
}
