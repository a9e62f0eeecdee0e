/*
 * Tells the rewarded listener that the ad's video has begun playing; with a null listener the
 * event is ignored.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when the rewarded video ad has started playing. */
internal fun notifyRewardedVideoStarted(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd,
) {
    listener?.onRewardedVideoStarted(molocoAd)
}
