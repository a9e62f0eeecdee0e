/*
 * Stand-in for the Moloco SDK's rewarded ad (the ad network's SDK is not part of this project).
 * A loaded ad shows once: show reports the impression and the video start at once; on the next
 * turn of the main looper the video completes, the user is rewarded, clicks the ad and closes it.
 */
package com.moloco.sdk.publisher

import android.os.Handler
import android.os.Looper

class RewardedInterstitialAd internal constructor(private val adUnitId: String) : AdLoad {
    internal var loadedAd: MolocoAd? = null

    fun show(listener: RewardedInterstitialAdShowListener?) {
        val ad = loadedAd
        if (ad == null) {
            listener?.onAdShowFailed(
                MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "Rewarded ad is not loaded")
            )
            return
        }
        loadedAd = null
        listener?.onAdShowSuccess(ad)
        listener?.onRewardedVideoStarted(ad)
        Handler(Looper.getMainLooper()).post {
            listener?.onRewardedVideoCompleted(ad)
            listener?.onUserRewarded(ad)
            listener?.onAdClicked(ad)
            listener?.onAdHidden(ad)
        }
    }

    fun destroy() {
        loadedAd = null
    }
}
