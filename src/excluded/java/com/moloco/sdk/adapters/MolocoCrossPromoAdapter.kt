/*
 * Wraps Moloco SDK interstitial and rewarded ads so a caller gets load and show callbacks on the
 * main dispatcher. A load call checks that the SDK is initialized and that no load of that format
 * is running, then sets a per-format flag and creates the ad asynchronously. It then hands loading
 * to an inner listener that stores the ad on success and clears the flag on either outcome.
 * showInterstitialAd only works after a successful interstitial load has stored the ad.
 * Interstitial and rewarded state are tracked separately, so one load of each may run at once.
 */
package com.moloco.sdk.adapters

import android.app.Activity
import android.content.Context
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adapter that loads and shows Moloco cross promo interstitial and rewarded ads.
 * Listener callbacks are delivered on [mainScope].
 */
class MolocoCrossPromoAdapter {

    /**
     * Every listener callback is launched on this scope, so callers receive it on the main thread
     * whatever thread the SDK callback came from.
     */
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set only when an interstitial load succeeds. Cleared on load failure and when the ad is
     * hidden or fails to show. showInterstitialAd treats null as not loaded.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True from the moment a load passes its checks until create fails, load finishes, or the ad
     * is hidden or fails to show. A load started while it is true is rejected.
     */
    private val interstitialAdLoadingInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set only when a rewarded load succeeds and cleared when one fails.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Rewarded counterpart of interstitialAdLoadingInProgress. It is cleared only when create
     * fails or when load fails or succeeds.
     */
    private val rewardedAdLoadingInProgress: AtomicBoolean = AtomicBoolean(false)

    fun loadInterstitialAd(
        context: Context,
        params: MolocoAdRequestParams,
        listener: AdLoad.Listener?
    ) {
        MolocoLogger.info("MolocoCrossPromoAdapter", "Loading Moloco Cross Promo adapter interstitial ad")

        // Checked before the in-progress flag, so an uninitialized SDK never sets it. The failure
        // is posted to mainScope, so the listener runs after this method has returned.
        if (!Moloco.isInitialized()) {
            mainScope.launch {
                listener?.onAdLoadFailed(
                    MolocoAdError(
                        adapter = "MolocoCrossPromoAdapter",
                        adUnitId = params.adUnitId,
                        errorType = MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
                        description = "Moloco SDK is not initialized"
                    )
                )
            }
            return
        }

        // Example: two calls made before the first load finishes produce one real load and one
        // AD_LOAD_FAILED_ALREADY_LOADING_AD failure for the second listener.
        if (interstitialAdLoadingInProgress.get()) {
            val error = MolocoAdError(
                adapter = "MolocoCrossPromoAdapter",
                adUnitId = params.adUnitId,
                errorType = MolocoAdError.ErrorType.AD_LOAD_FAILED_ALREADY_LOADING_AD,
                description = "There is already a loading in progress."
            )
            mainScope.launch { listener?.onAdLoadFailed(error) }
            return
        }

        // Cleared again on every path below: create failure, load failure or success, or the ad's
        // hide and show-failure callbacks.
        interstitialAdLoadingInProgress.set(true)

        // The lambda receives either a created but not yet loaded ad, or a null ad with an
        // optional error.
        InterstitialAd.create(
            context = context,
            request = Moloco.createRequest(params)
        ) { interstitial, error ->
            if (interstitial != null) {
                val loadListener = InterstitialLoadListener(interstitial, listener)

                // Registered before load so that cleanup covers the ad's whole life. Hiding or a
                // failed show drops the stored reference, clears the flag and destroys the ad,
                // which readies the adapter for a new load.
                interstitial.setListener(object : AdShowListener {
                    override fun onAdShowed(ad: MolocoAd) {}
                    override fun onAdShowFailed(adShowError: MolocoAdError) {
                        MolocoLogger.warn("MolocoCrossPromoAdapter", "interstitial ad show failed: ${adShowError.description}")
                        interstitialAdLoadingInProgress.set(false)
                        interstitialAd = null
                        interstitial.destroy()
                    }
                    override fun onAdClicked(ad: MolocoAd) {}
                    override fun onAdHidden(ad: MolocoAd) {
                        MolocoLogger.info("MolocoCrossPromoAdapter", "interstitial ad hidden")
                        interstitialAd = null
                        interstitialAdLoadingInProgress.set(false)
                        interstitial.destroy()
                    }
                })

                // The bid from params is what gets loaded. loadListener decides from the result
                // whether the ad is stored.
                interstitial.load(params.bid, loadListener)
            } else {
                // A null error still yields a description, "Ad create failed: Unknown error".
                mainScope.launch {
                    listener?.onAdLoadFailed(
                        MolocoAdError(
                            adapter = "MolocoCrossPromoAdapter",
                            adUnitId = params.adUnitId,
                            errorType = MolocoAdError.ErrorType.AD_LOAD_FAILED,
                            description = "Ad create failed: ${error?.description ?: "Unknown error"}"
                        )
                    )
                }
                // Clearing the flag lets a later call retry after a failed create.
                interstitialAdLoadingInProgress.set(false)
            }
        }
    }

    /**
     * Shows the interstitial stored by the last successful load, forwarding each show event to the
     * caller on mainScope.
     */
    fun showInterstitialAd(
        activity: Activity,
        listener: InterstitialAdShowListener?
    ) {
        MolocoLogger.info("MolocoCrossPromoAdapter", "Showing Moloco Cross Promo adapter interstitial ad")

        // The error's adUnitId is a fixed label, because no request params are available at show
        // time.
        if (interstitialAd == null)  {
            mainScope.launch {
                listener?.onAdShowFailed(
                    MolocoAdError(
                        adapter = "MolocoCrossPromoAdapter",
                        adUnitId = "InterstitialAd",
                        errorType = MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED,
                        description = MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED.description
                    )
                )
            }
            return
        }

        // Forward show events to the caller on the main scope
        interstitialAd?.show(activity, object : InterstitialAdShowListener {
            override fun onAdShowed(ad: MolocoAd) {
                mainScope.launch { listener?.onAdShowed(ad) }
            }
            override fun onAdShowFailed(adShowError: MolocoAdError) {
                mainScope.launch { listener?.onAdShowFailed(adShowError) }
            }
            override fun onAdClicked(molocoAd: MolocoAd) {
                mainScope.launch { listener?.onAdClicked(molocoAd) }
            }
            override fun onAdHidden(ad: MolocoAd) {
                mainScope.launch { listener?.onAdHidden(ad) }
            }
        })
    }

    /**
     * Follows loadInterstitialAd but uses the rewarded flag and field, and registers no show
     * listener before loading.
     */
    fun loadRewardedAd(
        context: Context,
        params: MolocoAdRequestParams,
        listener: AdLoad.Listener?
    ) {
        MolocoLogger.info("MolocoCrossPromoAdapter", "Loading Moloco Cross Promo adapter rewarded ad")

        if (!Moloco.isInitialized()) {
            mainScope.launch {
                listener?.onAdLoadFailed(
                    MolocoAdError(
                        adapter = "MolocoCrossPromoAdapter",
                        adUnitId = params.adUnitId,
                        errorType = MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
                        description = "Moloco SDK is not initialized"
                    )
                )
            }
            return
        }

        if (rewardedAdLoadingInProgress.get()) {
            val error = MolocoAdError(
                adapter = "MolocoCrossPromoAdapter",
                adUnitId = params.adUnitId,
                errorType = MolocoAdError.ErrorType.AD_LOAD_FAILED_ALREADY_LOADING_AD,
                description = "There is already a loading in progress."
            )
            mainScope.launch { listener?.onAdLoadFailed(error) }
            return
        }

        rewardedAdLoadingInProgress.set(true)

        // As with interstitials, the lambda gets either an unloaded ad or a null ad with an
        // optional error. Only a non-null ad goes on to load.
        RewardedInterstitialAd.create(context, Moloco.createRequest(params)) { rewarded, error ->
            if (rewarded != null) {
                // Wrap the load listener
                rewarded.load(params.bid, RewardedLoadListener(rewarded, listener))

            } else {
                mainScope.launch {
                    listener?.onAdLoadFailed(
                        MolocoAdError(
                            adapter = "MolocoCrossPromoAdapter",
                            adUnitId = params.adUnitId,
                            errorType = MolocoAdError.ErrorType.AD_LOAD_FAILED,
                            description = "Ad create failed: ${error?.description ?: "Unknown error"}"
                        )
                    )
                }
                // Clearing the flag lets a later rewarded load start after a failed create.
                rewardedAdLoadingInProgress.set(false)
            }
        }
    }

    /**
     * Passes an interstitial load result to the caller and updates the outer interstitial state.
     * Because it is inner, it writes the adapter's fields directly.
     */
    private inner class InterstitialLoadListener(
        private val interstitial: InterstitialAd,
        private val listener: AdLoad.Listener?
    ) : AdLoad.Listener {
        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            MolocoLogger.warn("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter interstitial ad load failed: ${molocoAdError.description}")
            mainScope.launch { listener?.onAdLoadFailed(molocoAdError) }
            interstitialAdLoadingInProgress.set(false)
            // The stored reference is cleared, so an earlier successful interstitial is also
            // dropped and showInterstitialAd will report not loaded.
            interstitialAd = null
        }

        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            MolocoLogger.info("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter interstitial ad loaded successfully")
            // Stored before the caller's callback runs on mainScope, so a show requested from
            // onAdLoadSuccess finds the ad.
            interstitialAd = interstitial
            mainScope.launch { listener?.onAdLoadSuccess(molocoAd) }
            // Cleared after a success, so a new load may start while this ad is stored. If that
            // load also succeeds, it replaces this ad.
            interstitialAdLoadingInProgress.set(false)
        }
    }

    /**
     * Rewarded counterpart of InterstitialLoadListener. It stores or clears rewardedAd and always
     * releases the rewarded flag.
     */
    private inner class RewardedLoadListener(
        private val rewarded: RewardedInterstitialAd,
        private val listener: AdLoad.Listener?
    ) : AdLoad.Listener {
        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            MolocoLogger.warn("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter rewarded ad load failed: ${molocoAdError.description}")
            mainScope.launch { listener?.onAdLoadFailed(molocoAdError) }
            rewardedAdLoadingInProgress.set(false)
            // A failed load also discards any rewarded ad stored by an earlier success.
            rewardedAd = null
        }

        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            MolocoLogger.info("MolocoCrossPromoAdapter", "Moloco Cross Promo adapter rewarded ad loaded successfully")
            // Stored before the caller is notified, so it is already set when onAdLoadSuccess
            // runs.
            rewardedAd = rewarded
            mainScope.launch { listener?.onAdLoadSuccess(molocoAd) }
            rewardedAdLoadingInProgress.set(false)
        }
    }
}
