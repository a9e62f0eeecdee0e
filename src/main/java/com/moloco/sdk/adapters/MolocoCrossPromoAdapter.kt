/*
 * Wraps the ad SDK for cross-promotion by initializing it once, then fetching a bid token,
 * creating a banner, interstitial or rewarded ad, loading it with that token, and showing the
 * full-screen formats. Every load follows the same chain: a token from loadAdWithBidToken,
 * creation through an SDK factory, then the private loadAd. Each stage reports failure to the
 * caller's listener and clears that format's loading flag. Per-format AtomicBoolean flags turn
 * away overlapping loads, loaded ads are cached in fields until hidden or destroyed, and every
 * caller callback is posted to mainScope, so callers get load and show callbacks on the main
 * dispatcher. initialize must run first because it stores the context that later calls read, and
 * destroy drops the cached ads and the callbacks not yet run. Interstitial and rewarded state are
 * tracked separately, so one load of each may run at once.
 */
package com.moloco.sdk.adapters

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.moloco.sdk.adapter.loadAd
import com.moloco.sdk.adapter.mediation.MediationType
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.publisher.init.MolocoInitParams

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Used to initialize Moloco SDK and to load and show cross promo ads.
 * Listener callbacks are delivered on [mainScope].
 */
class MolocoCrossPromoAdapter {
    /**
     * Banner that last finished loading. It is set only in the load-success callback and released
     * by destroy().
     */
    private var bannerAd: Banner? = null
    /**
     * Parent job of mainScope. As a SupervisorJob, one failing callback coroutine does not cancel
     * its siblings, and cancelling its children in destroy drops every callback not yet run.
     */
    private val scopeJob = SupervisorJob()
    /**
     * Passed to the bid-token and ad-creation calls. initialize builds a separate instance with
     * the same name string for its own params.
     */
    private val mediationInfo = MediationInfo("CrossPromo")
    /**
     * Becomes true at the first initialize call that passes the network check, before the SDK
     * reports back. It means "initializing or initialized"; the outcome itself is kept in
     * sdkInitStatus.
     */
    private val adapterInitialized = AtomicBoolean(false)
    /**
     * Assigned at the start of initialize and read by the network check, the bid-token fetch and
     * every ad load. The loads' status gate keeps them from reaching it before initialize.
     */
    private lateinit var context: Context
    /**
     * Last status the SDK reported through initialize's listener. It stays null until then, so
     * loads made before initialize or while initialization is pending are rejected because null
     * is not SUCCESS.
     */
    internal var sdkInitStatus: Initialization? = null
    /**
     * Interstitial whose load succeeded. It is destroyed and cleared when the ad is hidden or in
     * destroy().
     */
    internal var interstitialAd: InterstitialAd? = null
    internal var rewardedAd: RewardedInterstitialAd? = null
    /**
     * True from the moment an interstitial load is accepted until the token, creation or load step
     * ends it. isInterstitialAdLoaded treats the cached ad as not ready while it is set.
     */
    internal val interstitialAdLoadingInProgress = AtomicBoolean(false)
    /**
     * Set when an interstitial show starts and cleared on show failure or hide. While it is true,
     * loadInterstitialAd makes no new request.
     */
    private val interstitialAdShowInProgress = AtomicBoolean(false)
    internal val rewardedAdLoadingInProgress = AtomicBoolean(false)
    private val rewardedAdShowInProgress = AtomicBoolean(false)

    /**
     * Every caller-facing callback is launched here, so listeners run on the main thread whatever
     * thread the SDK called back on.
     */
    internal val mainScope = CoroutineScope(scopeJob + Dispatchers.Main)
    /**
     * Guards the banner pipeline so only one banner request is in flight at a time.
     */
    private val bannerAdLoadingInProgress = AtomicBoolean(false)

    /**
     * Loads a created banner ad with the bid token.
     */
    private fun loadBannerAd(
        banner: Banner,
        params: MolocoBannerAdRequestParams,
        bidResponse: String,
        onBannerAdLoadListener: MolocoAdapterBannerListener
    ) {
        // Registers the caller's listener for the banner's show events before loading starts.
        banner.setAdShowListener(onBannerAdLoadListener)
        // MREC maps to the MREC format, while REGULAR and TABLET both load as BANNER.
        val adFormatType = if (params.bannerSize == MolocoBannerSize.MREC) {
            AdFormatType.MREC
        } else {
            AdFormatType.BANNER
        }
        loadAd(
            ad = banner,
            adUnitId = params.adUnitId,
            adFormatType = adFormatType,
            bidFloor = params.bidFloor,
            bidResponse = bidResponse,
            adLoadListener = object : AdLoad.Listener {
                override fun onAdLoadSuccess(ad: MolocoAd) {
                    MolocoLogger.info(TAG, "Moloco Cross Promo adapter banner ad loaded successfully")
                    // The banner is cached only on success, so destroy() can release it later.
                    bannerAd = banner
                    mainScope.launch {
                        onBannerAdLoadListener.onAdLoaded(ad, banner)
                    }
                    // Clearing the flag ends the request accepted by the public loadBannerAd and
                    // lets the next one through. The failure branch below does the same.
                    bannerAdLoadingInProgress.set(false)
                }

                override fun onAdLoadFailed(error: MolocoAdError) {
                    MolocoLogger.warn(TAG, "Moloco Cross Promo adapter banner ad load failed: ${error.description}")
                    mainScope.launch {
                        onBannerAdLoadListener.onAdLoadFailed(error)
                    }
                    bannerAdLoadingInProgress.set(false)
                }
            }
        )
    }

    /**
     * Fetches a bid token and passes it to [onAdLoadSuccess], or reports the failure to [onAdLoadFailed].
     */
    private fun loadAdWithBidToken(
        adUnitId: String,
        onAdLoadFailed: ((MolocoAdError) -> Unit)?,
        onAdLoadSuccess: (String) -> Unit
    ) {
        // The SDK callback delivers either an error type or a token. On error, the type is wrapped
        // in a MolocoAdError tagged with this ad unit, so each caller's failure lambda can clear
        // its flag and forward the error unchanged.
        Moloco.getBidToken(mediationInfo, context) { bidToken, errorType ->
            if (errorType != null) {
                MolocoLogger.error(TAG, "Failed to get bid token for ad: ${errorType.description}")
                onAdLoadFailed?.invoke(
                    MolocoAdError(
                        TAG,
                        adUnitId,
                        errorType,
                        errorType.description
                    )
                )
            } else {
                // The token becomes the bid response that the creation and load steps pass on to
                // the SDK.
                onAdLoadSuccess(bidToken)
            }
        }
    }

    /**
     * Returns true only when the connectivity service exists, an active network is present and
     * that network reports the internet capability. Any missing piece gives false. This reads the
     * capability flag and does not test whether traffic actually gets through.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let {
            val network = it.activeNetwork ?: return false
            val networkCapabilities = it.getNetworkCapabilities(network) ?: return false
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        return false
    }

    /**
     * Destroys all cached ads of the current instance.
     */
    fun destroy() {
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter destroying all ads")
        // Each ad is destroyed before its field is nulled, since the fields are the only
        // references held to them.
        interstitialAd?.destroy()
        rewardedAd?.destroy()
        bannerAd?.destroy()

        // All loading and showing flags are reset so no guard stays stuck in the true state.
        interstitialAd = null
        interstitialAdLoadingInProgress.set(false)
        interstitialAdShowInProgress.set(false)
        rewardedAd = null
        rewardedAdLoadingInProgress.set(false)
        rewardedAdShowInProgress.set(false)
        bannerAd = null
        bannerAdLoadingInProgress.set(false)

        // Cancels pending callback coroutines. The scope itself stays open, so the adapter (which the
        // Unity bridge keeps for the whole process) still delivers the callbacks of later calls.
        scopeJob.cancelChildren()
    }

    /**
     * Initializes Moloco SDK.
     *
     * Only the first call made with network connectivity is processed.
     *
     * @param context context used by the adapter and Moloco SDK.
     * @param appKey app key passed to Moloco SDK.
     * @param initListener initialization listener.
     */
    fun initialize(
        context: Context,
        appKey: String,
        initListener: MolocoAdapterInitializationListener?
    ) {
        // Context is stored even when the call is rejected below, so a retry or a later load uses
        // the newest context.
        this.context = context
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter initializing")

        // The network check runs before the flag is claimed. An offline call therefore leaves
        // adapterInitialized false, and a later call can still initialize.
        if (!isNetworkConnected()) {
            MolocoLogger.warn(TAG, "No network connectivity. Initialization aborted.")
            mainScope.launch {
                initListener?.onNoNetwork()
            }
            return
        }

        // getAndSet makes check-and-claim atomic. Of two concurrent calls only one sees false and
        // proceeds; the other gets onAlreadyInitialized even if the SDK has not yet reported a
        // status.
        if (adapterInitialized.getAndSet(true)) {
            MolocoLogger.info(TAG, "Moloco Cross Promo adapter is already initialized or initializing.")
            mainScope.launch {
                initListener?.onAlreadyInitialized(this@MolocoCrossPromoAdapter)
            }
            return
        }

        // Packs the stored context, the app key and the mediation name into the SDK's init
        // parameters.
        val initParams = MolocoInitParams(context, appKey, MediationInfo("CrossPromo"))
        Moloco.initialize(
            initParams,
            object : MolocoInitializationListener {
                override fun onMolocoInitializationStatus(molocoInitStatus: MolocoInitStatus) {
                    MolocoLogger.info(TAG, "Moloco SDK initialized with status: ${molocoInitStatus.initialization}")
                    // The status is stored before the listener is notified, so a load started from
                    // onInitStatus already sees it.
                    sdkInitStatus = molocoInitStatus.initialization
                    mainScope.launch {
                        initListener?.onInitStatus(molocoInitStatus.initialization)
                    }
                }
            }
        )
    }

    /**
     * A cached interstitial counts as loaded only when no new load is running. For example, a
     * second load after a success sets the flag, and this returns false until that load ends.
     */
    fun isInterstitialAdLoaded(): Boolean {
        return interstitialAd != null && !interstitialAdLoadingInProgress.get()
    }

    /**
     * Same rule as isInterstitialAdLoaded, applied to the rewarded ad and its loading flag.
     */
    fun isRewardedAdLoaded(): Boolean {
        return rewardedAd != null && !rewardedAdLoadingInProgress.get()
    }

    /**
     * Creates and loads a banner ad of the requested size.
     *
     * @param params      ad unit ID, bid floor and banner size of the request
     * @param listener    listener to receive callbacks related to the loading and showing of the banner ad
     */
    fun loadBannerAd(
        params: MolocoBannerAdRequestParams,
        listener: MolocoAdapterBannerListener
    ) {
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter loading banner ad with params: $params")

        // The status stays null until initialize has claimed the adapter and the SDK has answered,
        // so a request before initialize, or with a pending (null) or failed status, is rejected
        // with AD_CREATE_ERROR.
        if (sdkInitStatus != Initialization.SUCCESS) {
            MolocoLogger.info(TAG, "Moloco Cross Promo adapter not already initialized")
            mainScope.launch {
                listener.onAdLoadFailed(
                    MolocoAdError(
                        TAG,
                        params.adUnitId,
                        MolocoAdError.ErrorType.AD_CREATE_ERROR,
                        "Moloco Cross Promo adapter not initialized"
                    )
                )
            }
            return
        }

        // Only one banner load runs at a time. A concurrent request fails with
        // LOAD_ALREADY_IN_PROGRESS, whereas duplicate interstitial and rewarded requests return
        // with no callback.
        if (bannerAdLoadingInProgress.getAndSet(true)) {
            MolocoLogger.info(TAG, "Banner ad is already loading")
            mainScope.launch {
                listener.onAdLoadFailed(
                    MolocoAdError(
                        TAG,
                        params.adUnitId,
                        MolocoAdError.ErrorType.LOAD_ALREADY_IN_PROGRESS,
                        "Banner ad is already loading"
                    )
                )
            }
            return
        }

        // The flag stays set across the three asynchronous stages (token, creation, load), and
        // each failure exit clears it.
        loadAdWithBidToken(
            adUnitId = params.adUnitId,
            onAdLoadFailed = { error ->
                bannerAdLoadingInProgress.set(false)
                mainScope.launch {
                    listener.onAdLoadFailed(error)
                }
            },
            onAdLoadSuccess = { bidResponse ->
                onBannerAdCreate(
                    params,
                    bidResponse,
                    listener
                )
            }
        )
    }

    private fun onBannerAdCreate(
        params: MolocoBannerAdRequestParams,
        bidResponse: String,
        onBannerAdLoadListener: MolocoAdapterBannerListener
    ) {
        // Shared by all three size-specific factories. A null banner ends the request with
        // AD_CREATE_ERROR, using the SDK's error description or "Unknown error" when none is
        // given.
        val onAdCreate: ((Banner?, MolocoAdError.AdCreateError?) -> Unit) = { bannerAd, error ->
            if (bannerAd == null) {
                val errorMessage = error?.description ?: "Unknown error"
                MolocoLogger.error(TAG, "Failed to create banner ad: $errorMessage")
                bannerAdLoadingInProgress.set(false)
                mainScope.launch {
                    onBannerAdLoadListener.onAdLoadFailed(
                        MolocoAdError(
                            TAG,
                            params.adUnitId,
                            MolocoAdError.ErrorType.AD_CREATE_ERROR,
                            errorMessage
                        )
                    )
                }
            } else {
                // With a banner created, the request continues to the private loadBannerAd, which
                // clears the flag when loading ends.
                loadBannerAd(bannerAd, params, bidResponse, onBannerAdLoadListener)
            }
        }

        createBannerBySize(params.bannerSize, mediationInfo, params.adUnitId, onAdCreate)
    }

    private fun createBannerBySize(
        bannerSize: MolocoBannerSize,
        mediationInfo: MediationInfo,
        adUnitId: String,
        onAdCreate: (Banner?, MolocoAdError.AdCreateError?) -> Unit
    ) {
        // Each size goes to its own SDK factory, and the factory's banner and error are forwarded
        // unchanged to onAdCreate.
        when (bannerSize) {
            MolocoBannerSize.REGULAR -> {
                Moloco.createBanner(mediationInfo, adUnitId) { banner, error ->
                    onAdCreate(banner, error)
                }
            }

            MolocoBannerSize.TABLET -> {
                Moloco.createBannerTablet(mediationInfo, adUnitId) { banner, error ->
                    onAdCreate(banner, error)
                }
            }

            MolocoBannerSize.MREC -> {
                Moloco.createMREC(mediationInfo, adUnitId) { banner, error ->
                    onAdCreate(banner, error)
                }
            }
        }
    }

    /**
     * Loads the given [AdLoad] instance as a cross promo ad with the bid token.
     */
    @Suppress("LongParameterList")
    private fun loadAd(
        ad: AdLoad,
        adUnitId: String,
        adFormatType: AdFormatType,
        bidFloor: Double,
        bidResponse: String,
        adLoadListener: AdLoad.Listener
    ) {
        MolocoLogger.info(TAG, "Loading ad with adUnitId: $adUnitId, adFormatType: $adFormatType")
        // Passes the stored context, the format and the ad unit, then a null argument and two
        // fixed strings, then the listener, the CROSS_PROMO mediation type, the bid response and
        // the floor, in the positional order the extension takes.
        ad.loadAd(
            context,
            adFormatType,
            adUnitId,
            null,
            "MOLOCO_SDK_DIRECT_AD",
            "1.0",
            adLoadListener,
            MediationType.CROSS_PROMO,
            bidResponse,
            bidFloor
        )
    }

    /**
     * Shows the interstitial ad.
     * @param adShowListener listener for ad show events
     */
    fun showInterstitialAd(adShowListener: InterstitialAdShowListener?) {
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter showing interstitial ad")
        // Refuses when nothing is cached or a reload is running. It reports NO_AD_TO_SHOW with an
        // empty ad unit ID, since none is known here.
        if (!isInterstitialAdLoaded()) {
            mainScope.launch {
                adShowListener?.onAdShowFailed(
                    MolocoAdError(
                        TAG,
                        "",
                        MolocoAdError.ErrorType.NO_AD_TO_SHOW,
                        "Interstitial ad is not loaded"
                    )
                )
            }
            return
        }
        // While this is true, loadInterstitialAd makes no new request. It is cleared when the show
        // fails or the ad is hidden.
        interstitialAdShowInProgress.set(true)
        interstitialAd?.show(object : InterstitialAdShowListener {
            override fun onAdShowSuccess(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onAdShowSuccess(ad)
                }
            }

            // A failed show clears the flag but keeps the cached ad, so isInterstitialAdLoaded
            // stays true and the ad can be shown again.
            override fun onAdShowFailed(error: MolocoAdError) {
                interstitialAdShowInProgress.set(false)
                mainScope.launch {
                    adShowListener?.onAdShowFailed(error)
                }
            }

            override fun onAdHidden(ad: MolocoAd) {
                MolocoLogger.info(TAG, "Moloco Cross Promo adapter interstitial ad hidden")
                interstitialAdShowInProgress.set(false)
                // A hidden ad is destroyed and dropped, so isInterstitialAdLoaded turns false and
                // a fresh load is needed before the next show.
                interstitialAd?.destroy()
                interstitialAd = null
                mainScope.launch {
                    adShowListener?.onAdHidden(ad)
                }
            }

            override fun onAdClicked(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onAdClicked(ad)
                }
            }
        })
    }

    fun loadInterstitialAd(params: MolocoAdRequestParams, listener: AdLoad.Listener?) {
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter loading interstitial ad with params: $params")
        // Same gate as the banner path: unless the SDK has reported SUCCESS, which it cannot have
        // before initialize, the request fails with AD_CREATE_ERROR.
        if (sdkInitStatus != Initialization.SUCCESS) {
            mainScope.launch {
                listener?.onAdLoadFailed(
                    MolocoAdError(
                        TAG,
                        params.adUnitId,
                        MolocoAdError.ErrorType.AD_CREATE_ERROR,
                        "SDK is not initialized"
                    )
                )
            }
            return
        }
        // A request made while an interstitial is on screen is dropped with no callback. It is
        // checked before the loading flag is claimed, so the flag is not left set.
        if (interstitialAdShowInProgress.get()) {
            MolocoLogger.info(TAG, "Interstitial ad is currently showing")
            return
        }
        // A duplicate request is also dropped with only a log line, and the listener gets no callback.
        if (interstitialAdLoadingInProgress.getAndSet(true)) {
            MolocoLogger.info(TAG, "Interstitial ad is already loading")
            return
        }
        // From here the flag is cleared by whichever stage ends the request: token failure,
        // creation failure, or the load result.
        loadAdWithBidToken(
            adUnitId = params.adUnitId,
            onAdLoadFailed = { error ->
                interstitialAdLoadingInProgress.set(false)
                mainScope.launch {
                    listener?.onAdLoadFailed(error)
                }
            },
            onAdLoadSuccess = { bidResponse ->
                onInterstitialAdCreate(
                    params,
                    bidResponse,
                    listener
                )
            }
        )
    }

    /**
     * Creates the interstitial ad and loads it with the bid token.
     */
    private fun onInterstitialAdCreate(
        params: MolocoAdRequestParams,
        bidResponse: String,
        adLoadListener: AdLoad.Listener?
    ) {
        // The created ad is cached only after its load succeeds, so a failed creation or load
        // leaves interstitialAd unchanged.
        Moloco.createInterstitial(mediationInfo, params.adUnitId) { ad, error ->
            if (ad == null) {
                val errorMessage = error?.description ?: "Unknown error"
                MolocoLogger.error(TAG, "Failed to create interstitial ad: $errorMessage")
                interstitialAdLoadingInProgress.set(false)
                mainScope.launch {
                    adLoadListener?.onAdLoadFailed(
                        MolocoAdError(
                            TAG,
                            params.adUnitId,
                            MolocoAdError.ErrorType.AD_CREATE_ERROR,
                            errorMessage
                        )
                    )
                }
            } else {
                loadAd(
                    ad = ad,
                    adUnitId = params.adUnitId,
                    adFormatType = AdFormatType.INTERSTITIAL,
                    bidFloor = params.bidFloor,
                    bidResponse = bidResponse,
                    adLoadListener = object : AdLoad.Listener {
                        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
                            MolocoLogger.info(TAG, "Moloco Cross Promo adapter interstitial ad loaded successfully")
                            // The ad is cached before the flag is cleared, so when
                            // isInterstitialAdLoaded sees the flag false, the field already holds
                            // the new ad.
                            interstitialAd = ad
                            interstitialAdLoadingInProgress.set(false)
                            mainScope.launch {
                                adLoadListener?.onAdLoadSuccess(molocoAd)
                            }
                        }

                        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
                            MolocoLogger.warn(TAG, "Moloco Cross Promo adapter interstitial ad load failed: ${molocoAdError.description}")
                            interstitialAdLoadingInProgress.set(false)
                            mainScope.launch {
                                adLoadListener?.onAdLoadFailed(molocoAdError)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Creates the rewarded ad and loads it with the bid token.
     */
    private fun onRewardedAdCreate(
        params: MolocoAdRequestParams,
        bidResponse: String,
        adLoadListener: AdLoad.Listener?
    ) {
        // Mirrors onInterstitialAdCreate for the rewarded format. A null ad fails the request with
        // AD_CREATE_ERROR and clears the rewarded loading flag.
        Moloco.createRewardedInterstitial(mediationInfo, params.adUnitId) { ad, error ->
            if (ad == null) {
                val errorMessage = error?.description ?: "Unknown error"
                MolocoLogger.error(TAG, "Failed to create rewarded ad: $errorMessage")
                rewardedAdLoadingInProgress.set(false)
                mainScope.launch {
                    adLoadListener?.onAdLoadFailed(
                        MolocoAdError(
                            TAG,
                            params.adUnitId,
                            MolocoAdError.ErrorType.AD_CREATE_ERROR,
                            errorMessage
                        )
                    )
                }
            } else {
                MolocoLogger.info(
                    TAG,
                    "Moloco Cross Promo adapter loading rewarded ad with adUnitId: ${params.adUnitId}"
                )
                loadAd(
                    ad = ad,
                    adUnitId = params.adUnitId,
                    adFormatType = AdFormatType.REWARDED,
                    bidFloor = params.bidFloor,
                    bidResponse = bidResponse,
                    adLoadListener = object : AdLoad.Listener {
                        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
                            MolocoLogger.info(TAG, "Moloco Cross Promo adapter rewarded ad loaded successfully")
                            // The rewarded ad is cached before the flag is cleared, the same
                            // ordering as the interstitial path.
                            rewardedAd = ad
                            rewardedAdLoadingInProgress.set(false)
                            mainScope.launch {
                                adLoadListener?.onAdLoadSuccess(molocoAd)
                            }
                        }

                        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
                            MolocoLogger.warn(TAG, "Moloco Cross Promo adapter rewarded ad load failed: ${molocoAdError.description}")
                            rewardedAdLoadingInProgress.set(false)
                            mainScope.launch {
                                adLoadListener?.onAdLoadFailed(molocoAdError)
                            }
                        }
                    }
                )
            }
        }
    }

    fun loadRewardedAd(params: MolocoAdRequestParams, listener: AdLoad.Listener?) {
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter loading rewarded ad with params: $params")
        // Before initialize, or with a pending or failed SDK status, the rewarded request is
        // rejected before any flag is touched.
        if (sdkInitStatus != Initialization.SUCCESS) {
            MolocoLogger.info(TAG, "Moloco Cross Promo adapter not already initialized")
            mainScope.launch {
                listener?.onAdLoadFailed(
                    MolocoAdError(
                        TAG,
                        params.adUnitId,
                        MolocoAdError.ErrorType.AD_CREATE_ERROR,
                        "SDK is not initialized"
                    )
                )
            }
            return
        }

        // A request made while the rewarded-show flag is set is dropped with no callback, before
        // the loading flag is claimed.
        if (rewardedAdShowInProgress.get()) {
            MolocoLogger.info(TAG, "Rewarded ad is currently showing")
            return
        }
        // A duplicate rewarded request only logs a warning and gets no callback.
        if (rewardedAdLoadingInProgress.getAndSet(true)) {
            MolocoLogger.warn(TAG, "Rewarded ad is already loading")
            return
        }

        // The token, creation and load stages each clear rewardedAdLoadingInProgress on their
        // failure exits.
        loadAdWithBidToken(
            adUnitId = params.adUnitId,
            onAdLoadFailed = { error ->
                rewardedAdLoadingInProgress.set(false)
                mainScope.launch {
                    listener?.onAdLoadFailed(error)
                }
            },
            onAdLoadSuccess = { bidResponse ->
                onRewardedAdCreate(
                    params,
                    bidResponse,
                    listener
                )
            }
        )
    }

    /**
     * Shows the rewarded ad.
     * @param adShowListener listener for ad show events
     */
    fun showRewardedAd(adShowListener: RewardedInterstitialAdShowListener?) {
        MolocoLogger.info(TAG, "Moloco Cross Promo adapter showing rewarded ad")
        // Refuses when no rewarded ad is cached or a reload is running, reporting NO_AD_TO_SHOW
        // with an empty ad unit ID.
        if (!isRewardedAdLoaded()) {
            mainScope.launch {
                adShowListener?.onAdShowFailed(
                    MolocoAdError(
                        TAG,
                        "",
                        MolocoAdError.ErrorType.NO_AD_TO_SHOW,
                        "Rewarded ad is not loaded"
                    )
                )
            }
            return
        }
        // While this is true, loadRewardedAd makes no new request. It is cleared when the show
        // fails or the ad is hidden.
        rewardedAdShowInProgress.set(true)
        rewardedAd?.show(object : RewardedInterstitialAdShowListener {
            override fun onAdShowSuccess(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onAdShowSuccess(ad)
                }
            }

            override fun onAdShowFailed(error: MolocoAdError) {
                // A failed show keeps the cached rewarded ad, so it can be shown again.
                rewardedAdShowInProgress.set(false)
                mainScope.launch {
                    adShowListener?.onAdShowFailed(error)
                }
            }

            override fun onAdHidden(ad: MolocoAd) {
                MolocoLogger.info(TAG, "Moloco Cross Promo adapter rewarded ad hidden")
                // A hidden rewarded ad is destroyed and cleared, so a new load is required before
                // the next show.
                rewardedAd?.destroy()
                rewardedAd = null
                rewardedAdShowInProgress.set(false)
                mainScope.launch {
                    adShowListener?.onAdHidden(ad)
                }
            }

            override fun onAdClicked(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onAdClicked(ad)
                }
            }

            // Reward and video-progress events are forwarded unchanged, each posted to the main
            // thread like the other callbacks.
            override fun onUserRewarded(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onUserRewarded(ad)
                }
            }

            override fun onRewardedVideoStarted(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onRewardedVideoStarted(ad)
                }
            }

            override fun onRewardedVideoCompleted(ad: MolocoAd) {
                mainScope.launch {
                    adShowListener?.onRewardedVideoCompleted(ad)
                }
            }
        })
    }

    private companion object {
        /**
         * Used as the log tag and as the first argument of every MolocoAdError built in this
         * class.
         */
        const val TAG = "MolocoCrossPromoAdapter"
    }
}
