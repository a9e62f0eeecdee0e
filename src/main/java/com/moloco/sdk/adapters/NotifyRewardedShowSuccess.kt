/*
 * Forwards a successful rewarded show, with the shown ad, to the listener; skipped when the
 * listener is null.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when the ad has been shown successfully. */
internal fun notifyRewardedShowSuccess(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd,
) {
    listener?.onAdShowSuccess(molocoAd)
}
