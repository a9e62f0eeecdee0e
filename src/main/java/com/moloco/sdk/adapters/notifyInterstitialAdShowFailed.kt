/*
 * Hands an already built show error for an interstitial ad to the listener, if one is set.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAdError

private fun notifyInterstitialAdShowFailed(
    listener: InterstitialAdShowListener?,
    error: MolocoAdError
) {
    listener?.onAdShowFailed(error)
}
