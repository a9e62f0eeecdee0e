/*
 * Passes the hidden event for an interstitial ad to the listener, and skips a null listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd

private fun notifyInterstitialAdHidden(
    listener: InterstitialAdShowListener?, molocoAd: MolocoAd
) {
    listener?.onAdHidden(molocoAd)
}
