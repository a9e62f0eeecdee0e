package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Notifies the listener that rewarded ad loading failed
 */
fun notifyRewardedLoadFailed(listener: AdLoad.Listener?, error: MolocoAdError) {
    // Forwards the error unchanged, on the caller's thread rather than the main scope.
    listener?.onAdLoadFailed(error)
}
