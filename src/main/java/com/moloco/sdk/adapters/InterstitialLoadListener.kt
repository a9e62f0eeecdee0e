/*
 * Takes the result of one interstitial load and writes it back into the adapter's shared state. On
 * success the adapter keeps the given interstitial; on failure its stored ad is cleared. Either
 * way the in-progress flag is reset so another load can start, and the outcome goes on to the
 * optional outer listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import kotlinx.coroutines.launch

/**
 * Load listener for interstitial ads
 */
class InterstitialLoadListener(
    private val adapter: MolocoCrossPromoAdapter,
    private val interstitial: InterstitialAd,
    private val listener: AdLoad.Listener?
) : AdLoad.Listener {

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        MolocoLogger.warn("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter interstitial ad load failed: ${molocoAdError.description}")
        // The outer callback runs in a coroutine launched on the adapter's main scope, so it may
        // run after the flag reset and ad clearing below.
        adapter.mainScope.launch {
            listener?.onAdLoadFailed(molocoAdError)
        }
        adapter.interstitialAdLoadingInProgress.set(false)
        adapter.interstitialAd = null
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        MolocoLogger.info("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter interstitial ad loaded successfully")
        adapter.interstitialAd = interstitial
        adapter.mainScope.launch {
            listener?.onAdLoadSuccess(molocoAd)
        }
        adapter.interstitialAdLoadingInProgress.set(false)
    }
}
