package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/**
 * Helper function to notify that rewarded video has started.
 */
internal fun notifyRewardedVideoStarted(listener: RewardedInterstitialAdShowListener?, molocoAd: MolocoAd) {
    // A null listener makes this a no-op, so callers need no null check before notifying.
    listener?.onRewardedVideoStarted(molocoAd)
}
