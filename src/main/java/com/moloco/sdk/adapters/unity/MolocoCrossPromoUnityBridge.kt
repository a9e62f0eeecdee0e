/*
 * Exposes a static, Java-callable entry point for Unity that drives one shared cross promo adapter
 * for interstitial, rewarded and banner ads. Every caller listener is wrapped so that each
 * forwarded callback is posted onto one dedicated looper thread instead of running on whatever
 * thread the adapter uses. Banner placement goes through a banner manager that reads the activity
 * stored by initialize, so initialize must be called before any banner call. Readiness checks and
 * destroy go straight to the adapter and return synchronously.
 */
package com.moloco.sdk.adapters.unity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import com.moloco.sdk.adapters.MolocoAdRequestParams
import com.moloco.sdk.adapters.MolocoAdapterInitializationListener
import com.moloco.sdk.adapters.MolocoAdapterStatus
import com.moloco.sdk.adapters.MolocoBannerAdRequestParams
import com.moloco.sdk.adapters.MolocoCrossPromoAdapter
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

/**
 * Bridge between Unity and the Moloco cross promo adapter.
 * Callbacks to the Unity side are delivered on a dedicated handler thread.
 */
@SuppressLint("StaticFieldLeak")
object MolocoCrossPromoUnityBridge {
    /**
     * A single adapter instance backs every call. Kotlin's default lazy is synchronized, so
     * concurrent first calls still create only one adapter.
     */
    private val crossPromoAdapter: MolocoCrossPromoAdapter by lazy {
        MolocoCrossPromoAdapter()
    }

    /**
     * Assigned only in initialize. The banner manager's lambda reads it, and reading a lateinit
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    // handler thread that delivers the callbacks to the Unity side
    private val handlerThread: HandlerThread by lazy {
        // The thread is started inside apply so that its looper exists by the time the Handler
        // below asks for it.
        HandlerThread("MolocoUnity").apply { start() }
    }

    private val handler: Handler by lazy {
        // Posts from any thread queue on this one looper and run in the order they were posted, so
        // Unity sees callbacks in the same order the adapter raised them.
        Handler(handlerThread.looper)
    }

    // Cross promo unity banner manager; gets the activity set in initialize
    private val bannerManager = UnityBannerManager { activity }

    @JvmStatic
    fun initialize(
        activity: Activity,
        appKey: String,
        originListener: MolocoAdapterInitializationListener
    ) {
        this.activity = activity
        // Wraps the caller's listener so the status callback is reposted to the handler thread
        // rather than delivered inline.
        val adapterListener = MolocoAdapterInitializationListener { status: MolocoAdapterStatus ->
            handler.post {
                originListener.onAdapterInitializationStatus(status)
            }
        }
        crossPromoAdapter.initialize(activity, appKey, adapterListener)
        // Runs after the adapter starts initializing and after the activity field is set, so the
        // manager's activity lambda already has a value.
        bannerManager.initialize()
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        MolocoLogger.setLogEnabled(enabled)
    }

    @JvmStatic
    fun loadInterstitialAd(
        params: MolocoAdRequestParams,
        originListener: AdLoad.Listener
    ) {
        // Each callback only reposts the same arguments to the handler thread. The original
        // listener is never called directly from the adapter's thread.
        val handlerThreadListener = object : AdLoad.Listener {
            override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
                handler.post {
                    originListener.onAdLoadFailed(molocoAdError)
                }
            }

            override fun onAdLoadSuccess(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdLoadSuccess(molocoAd)
                }
            }
        }

        // The request is handed to the adapter, and completion comes back only through the wrapper
        // above.
        crossPromoAdapter.loadInterstitialAd(params, handlerThreadListener)
    }

    @JvmStatic
    fun showInterstitialAd(originListener: InterstitialAdShowListener) {
        // Mirrors the load wrapper: all four show events are forwarded unchanged, but
        // asynchronously.
        val handlerThreadListener = object : InterstitialAdShowListener {
            override fun onAdClicked(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdClicked(molocoAd)
                }
            }

            override fun onAdHidden(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdHidden(molocoAd)
                }
            }

            override fun onAdShowFailed(molocoAdError: MolocoAdError) {
                handler.post {
                    originListener.onAdShowFailed(molocoAdError)
                }
            }

            override fun onAdShowSuccess(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdShowSuccess(molocoAd)
                }
            }
        }
        crossPromoAdapter.showInterstitialAd(handlerThreadListener)
    }

    @JvmStatic
    fun loadRewardedAd(
        params: MolocoAdRequestParams,
        originListener: AdLoad.Listener
    ) {
        val handlerThreadListener = object : AdLoad.Listener {
            override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
                handler.post {
                    originListener.onAdLoadFailed(molocoAdError)
                }
            }

            override fun onAdLoadSuccess(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdLoadSuccess(molocoAd)
                }
            }
        }

        // Same repost pattern as the interstitial load, but for the adapter's rewarded ad.
        crossPromoAdapter.loadRewardedAd(params, handlerThreadListener)
    }

    @JvmStatic
    fun showRewardedAd(originListener: RewardedInterstitialAdShowListener) {
        val handlerThreadListener = object : RewardedInterstitialAdShowListener {
            override fun onAdClicked(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdClicked(molocoAd)
                }
            }

            override fun onAdHidden(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdHidden(molocoAd)
                }
            }

            override fun onAdShowFailed(molocoAdError: MolocoAdError) {
                handler.post {
                    originListener.onAdShowFailed(molocoAdError)
                }
            }

            override fun onAdShowSuccess(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdShowSuccess(molocoAd)
                }
            }

            // The reward event is forwarded like the show events, so it is queued behind any
            // earlier posted callbacks.
            override fun onUserRewarded(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onUserRewarded(molocoAd)
                }
            }

            // Video start and completion are dropped here, so the Unity side never receives them.
            override fun onRewardedVideoStarted(molocoAd: MolocoAd) {
                // no-op
            }

            override fun onRewardedVideoCompleted(molocoAd: MolocoAd) {
                // no-op
            }
        }
        crossPromoAdapter.showRewardedAd(handlerThreadListener)
    }

    @JvmStatic
    fun loadAndShowBannerAd(
        params: MolocoBannerAdRequestParams,
        yPosition: Int,
        originListener: MolocoAdapterBannerListener
    ) {
        val bannerListener = object : MolocoAdapterBannerListener {
            override fun onAdLoaded(
                ad: MolocoAd,
                view: Banner
            ) {
                // Runs directly on the adapter's callback thread, before the post, so the banner
                // view is handed to the manager before the Unity listener hears of the load.
                bannerManager.loadAndShowBannerAd(view, yPosition)
                handler.post {
                    originListener.onAdLoaded(ad, view)
                }
            }

            override fun onAdLoadFailed(error: MolocoAdError) {
                handler.post {
                    originListener.onAdLoadFailed(error)
                }
            }

            // Show success, show failure and hidden events are swallowed for banners. Only load
            // results and clicks reach the Unity side.
            override fun onAdShowSuccess(molocoAd: MolocoAd) {
                // no-op
            }

            override fun onAdShowFailed(molocoAdError: MolocoAdError) {
                // no-op
            }

            override fun onAdHidden(molocoAd: MolocoAd) {
                // no-op
            }

            override fun onAdClicked(molocoAd: MolocoAd) {
                handler.post {
                    originListener.onAdClicked(molocoAd)
                }
            }
        }

        // The yPosition captured by the listener above is used only when the load succeeds. A
        // failed load never touches the banner manager.
        crossPromoAdapter.loadBannerAd(params, bannerListener)
    }

    @JvmStatic
    fun showBannerAd(yPosition: Int) {
        // Goes to the banner manager directly, with no adapter call and no handler post.
        bannerManager.showBannerAd(yPosition)
    }

    @JvmStatic
    fun hideBannerAd() {
        bannerManager.hideBannerAd()
    }

    @JvmStatic
    fun isInterstitialAdLoaded(): Boolean {
        // Answers synchronously on the caller's thread. No handler hop is involved.
        return crossPromoAdapter.isInterstitialAdLoaded()
    }

    @JvmStatic
    fun isRewardedAdLoaded(): Boolean {
        return crossPromoAdapter.isRewardedAdLoaded()
    }

    @JvmStatic
    fun destroy() {
        // Only the adapter is told to destroy. The banner manager and the handler thread are not
        // touched by this method.
        crossPromoAdapter.destroy()
    }
}
