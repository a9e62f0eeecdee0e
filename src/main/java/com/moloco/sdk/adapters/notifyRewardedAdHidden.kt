/*
 * Passes the hidden event for a rewarded ad to the listener, and skips a null listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

private fun notifyRewardedAdHidden(
    listener: RewardedInterstitialAdShowListener?,
    molocoAd: MolocoAd
) {
    listener?.onAdHidden(molocoAd)
}
