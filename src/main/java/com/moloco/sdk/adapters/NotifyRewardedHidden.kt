/*
 * Forwards a rewarded ad's hidden event to the listener, and does nothing when no listener is set.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when the rendered ad is hidden from the user. */
internal fun notifyRewardedHidden(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd,
) {
    listener?.onAdHidden(molocoAd)
}
