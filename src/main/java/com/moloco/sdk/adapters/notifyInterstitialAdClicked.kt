/*
 * Passes an interstitial ad click to the listener; with a null listener nothing happens.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd

private fun notifyInterstitialAdClicked(
    listener: InterstitialAdShowListener?, molocoAd: MolocoAd
) {
    listener?.onAdClicked(molocoAd)
}
