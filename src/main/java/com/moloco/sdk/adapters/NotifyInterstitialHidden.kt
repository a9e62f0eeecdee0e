/*
 * Forwards an interstitial's hidden event to the listener, and does nothing when no listener is
 * set.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd

/** Invoked when the rendered ad is hidden from the user. */
internal fun notifyInterstitialHidden(listener: InterstitialAdShowListener?, molocoAd: MolocoAd) {
    listener?.onAdHidden(molocoAd)
}
