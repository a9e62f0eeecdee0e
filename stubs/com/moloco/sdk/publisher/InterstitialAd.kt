/*
 * Stand-in for the Moloco SDK's interstitial ad (the ad network's SDK is not part of this
 * project). A loaded ad shows once: show reports the impression at once, and on the next turn of
 * the main looper the player clicks the ad and closes it.
 */
package com.moloco.sdk.publisher

import android.os.Handler
import android.os.Looper

class InterstitialAd internal constructor(private val adUnitId: String) : AdLoad {
    internal var loadedAd: MolocoAd? = null

    fun show(listener: InterstitialAdShowListener?) {
        val ad = loadedAd
        if (ad == null) {
            listener?.onAdShowFailed(
                MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "Interstitial ad is not loaded")
            )
            return
        }
        loadedAd = null
        listener?.onAdShowSuccess(ad)
        Handler(Looper.getMainLooper()).post {
            listener?.onAdClicked(ad)
            listener?.onAdHidden(ad)
        }
    }

    fun destroy() {
        loadedAd = null
    }
}
