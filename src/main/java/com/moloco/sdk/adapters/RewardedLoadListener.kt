/*
 * Takes the result of one rewarded load and writes it back into the adapter's shared state. On
 * success the adapter keeps the given rewarded ad; on failure its stored ad is cleared. Either way
 * the in-progress flag is reset, and the outcome goes on to the optional outer listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import kotlinx.coroutines.launch

/**
 * Load listener for rewarded ads
 */
class RewardedLoadListener(
    private val adapter: MolocoCrossPromoAdapter,
    private val rewarded: RewardedInterstitialAd,
    private val listener: AdLoad.Listener?
) : AdLoad.Listener {

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        MolocoLogger.warn("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter rewarded ad load failed: ${molocoAdError.description}")
        // The outer callback runs in a coroutine launched on the adapter's main scope, so it may
        // run after the state updates below.
        adapter.mainScope.launch {
            listener?.onAdLoadFailed(molocoAdError)
        }
        adapter.rewardedAdLoadingInProgress.set(false)
        adapter.rewardedAd = null
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        MolocoLogger.info("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter rewarded ad loaded successfully")
        adapter.rewardedAd = rewarded
        adapter.mainScope.launch {
            listener?.onAdLoadSuccess(molocoAd)
        }
        adapter.rewardedAdLoadingInProgress.set(false)
    }
}
