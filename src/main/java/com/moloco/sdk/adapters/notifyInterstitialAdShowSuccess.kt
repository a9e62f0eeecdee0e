/*
 * Tells the interstitial listener that the ad was shown, and does nothing when the listener is
 * null.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd

private fun notifyInterstitialAdShowSuccess(
    listener: InterstitialAdShowListener?,
    molocoAd: MolocoAd
) {
    listener?.onAdShowSuccess(molocoAd)
}
