/*
 * Forwards a successful interstitial show, with the shown ad, to the listener; skipped when the
 * listener is null.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd

/** Invoked when the ad has been shown successfully. */
internal fun notifyInterstitialShowSuccess(
    listener: InterstitialAdShowListener?,
    molocoAd: MolocoAd,
) {
    listener?.onAdShowSuccess(molocoAd)
}
