/*
 * Forwards a click on a rewarded ad to the listener; nothing happens when the listener is null.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when a click is recorded for an ad. */
internal fun notifyRewardedClicked(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd,
) {
    listener?.onAdClicked(molocoAd)
}
