/*
 * Passes a show failure error to the interstitial listener unchanged; with a null listener the
 * error is dropped.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAdError

/** Invoked when the ad failed to show. */
internal fun notifyInterstitialShowFailed(
    listener: InterstitialAdShowListener?,
    error: MolocoAdError,
) {
    listener?.onAdShowFailed(error)
}
