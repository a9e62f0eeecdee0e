/*
 * Forwards the user reward event for an ad to the rewarded listener, and does nothing without one.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/** Invoked when the user is rewarded. */
internal fun notifyUserRewarded(listener: RewardedInterstitialAdShowListener?, molocoAd: MolocoAd) {
    listener?.onUserRewarded(molocoAd)
}
