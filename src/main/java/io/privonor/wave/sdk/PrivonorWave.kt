package io.privonor.wave.sdk

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.annotation.MainThread

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.preloading.PreloadedAd
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.exceptions.PrivonorWaveException
import io.privonor.wave.internal.init.InitTask
import io.privonor.wave.internal.init.InitState
import io.privonor.wave.internal.init.InitializationListenerWrapper
import io.privonor.wave.internal.CrashHandler
import io.privonor.wave.internal.ConsentChangeEvent
import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.wave.sdk.adapter.MintegralAdapterInfo
import io.privonor.wave.sdk.adapter.PangleAdapterInfo
import io.privonor.wave.sdk.adapter.VungleAdapterInfo
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.util.PreferenceKeys
import io.privonor.wave.util.SdkLogger

/**
 * The Privonor Wave SDK.
 *
 * It consists of static methods which allow you to initialize the SDK, load and display interstitial ads etc.
 */
object PrivonorWave {


    /**
     * Initializes the Privonor Wave SDK. Only the first call has an effect.
     *
     * This function sets up the sdk, installs the crash handler and starts the initialization
     * on the CPU executor. It also notifies the listener of the sdk initialization status.
     *
     * @param application Application of the app.
     * @param privonorUserId ID of the user.
     * @param isDirectedForChildren Allows app developer to set if the app is directed toward children for the purpose of COPPA.
     * @param privonorInitializationListener Sdk initialization listener.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        application: Application,
        privonorUserId: String? = null,
        isDirectedForChildren: Boolean? = false,
        privonorInitializationListener: PrivonorInitializationListener? = null,
    ) {
        // The flag is set before any setup work. A second call returns here without touching the
        // service locator, the crash handler or the executor.
        if (InitState.started) return
        InitState.started = true

        // Setup has to come before the init task is queued. The task and every queued call below
        // read their services through ServiceLocator.
        ServiceLocator.setup(application)

        // The installed flag keeps CrashHandler from being registered again if this block runs
        // more than once. Without it, a repeat would overwrite defaultHandler with CrashHandler
        // itself.
        if (!CrashHandler.installed) {
            CrashHandler.installed = true
            // The previous default handler must be read before the replacement two lines below.
            // Reversing them would store CrashHandler as its own default, and the handler the app
            // had before would no longer be reachable.
            CrashHandler.defaultHandler =
                Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
        }

        // Initialization runs on the CPU executor, not on the caller's thread. The listener, the
        // user id and the children flag travel with the task.
        cpuExecutor(InitTask(privonorInitializationListener, privonorUserId, isDirectedForChildren))
    }

    /**
     * Add a listener to receive [PrivonorImpressionData] for every
     * impression that is served.
     *
     * @param listener The listener to be invoked with impression data.
     * To stop receiving data, a call to [removeAdImpressionDataListener] is required.
     */
    @JvmStatic
    fun addAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // The registration runs on the CPU executor, so it is not yet in place when this method
        // returns.
        cpuExecutor {
            ServiceLocator.impressionDataState.value.listeners.add(listener)
        }
    }

    /**
     * Remove a listener previously registered to receive impression data.
     *
     * @param listener The listener to be removed.
     */
    @JvmStatic
    fun removeAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // Removal is also asynchronous, so the listener may still be called after this method
        // returns.
        cpuExecutor {
            ServiceLocator.impressionDataState.value.listeners.remove(listener)
        }
    }

    /**
     * Load an interstitial ad.
     *
     * @param placementId The placementId of the placement where the ad will be shown after it's been loaded.
     * @param listener The listener that will be notified if the ad load was successful / failed.
     */
    @JvmStatic
    @JvmOverloads
    fun loadInterstitialAd(placementId: String, listener: PrivonorAdListener? = null) {
        // Loading always goes through whenStageReady, with no initialized check. A load requested
        // before initialize is held until the stage is ready, not dropped.
        cpuExecutor {
            ServiceLocator.waveLifecycle.value.whenStageReady(
                loadInterstitialAdLater(ServiceLocator, placementId, listener),
            )
        }
    }

    /**
     * Load a rewarded ad.
     *
     * @param placementId The placementId of the placement where the ad will be shown after it's been loaded.
     * @param listener The listener that will be notified if the ad load was successful / failed.
     */
    @JvmStatic
    @JvmOverloads
    fun loadRewardedAd(placementId: String, listener: PrivonorAdListener? = null) {
        cpuExecutor {
            ServiceLocator.waveLifecycle.value.whenStageReady(
                loadRewardedAdLater(ServiceLocator, placementId, listener),
            )
        }
    }

    /**
     * Show an interstitial ad. Only call this when the interstitial is ready / available.
     *
     * @param activity The activity which will be displaying the ad.
     * @param placementId The placementId of the placement where the ad will be shown.
     * @param listener The listener that will be notified about the events of the shown ad.
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        listener: PrivonorAdShowListener? = null,
    ) {
        // When initialized, the show call goes straight to the preloaded shower on the executor.
        // Otherwise a warning is logged and the same call is queued until the stage is ready.
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.preloadedAdShower.value.show(
                    activity,
                    placementId,
                    AdType.INTERSTITIAL,
                    listener,
                )
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    showInterstitialAdLater(
                        ServiceLocator,
                        activity,
                        placementId,
                        listener,
                    ),
                )
            }
        }
    }

    /**
     * Show a rewarded ad. Only call this when the rewarded ad is ready / available.
     *
     * @param activity The activity which will be displaying the ad.
     * @param placementId The placementId of the placement where the ad will be shown.
     * @param listener The listener that will be notified about the events of the shown ad.
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun showRewardedAd(
        activity: Activity,
        placementId: String,
        listener: PrivonorRewardedAdShowListener? = null,
    ) {
        // Same split as showInterstitialAd, using AdType.VIDEO_REWARDED.
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.preloadedAdShower.value.show(
                    activity,
                    placementId,
                    AdType.VIDEO_REWARDED,
                    listener,
                )
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    showRewardedAdLater(
                        ServiceLocator,
                        activity,
                        placementId,
                        listener,
                    ),
                )
            }
        }
    }

    /**
     * Returns if an interstitial ad is available for a specific placement
     */
    @JvmStatic
    fun isInterstitialAdAvailable(placementId: String): Boolean {
        // An ad is available only if the placement has a preloaded entry with a retrieved ad that
        // is not expired. The lookup is by placement id alone, not by ad type.
        return if (ServiceLocator.isInitialized()) {
            // The safe cast gives null both for a missing key and for an entry of another type.
            // Both cases count as unavailable.
            val preloadedAd = ServiceLocator.preloadedAdShower.value.preloadedAds[placementId] as? PreloadedAd
            val retrievedAd = preloadedAd?.retrievedAd
            retrievedAd != null && !retrievedAd.isExpired
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            false
        }
    }

    /**
     * Returns if a rewarded ad is available for a specific placement
     */
    @JvmStatic
    fun isRewardedAdAvailable(placementId: String): Boolean {
        // This uses the same lookup by placement id as isInterstitialAdAvailable, so both return
        // the same answer for the same id.
        return if (ServiceLocator.isInitialized()) {
            val preloadedAd = ServiceLocator.preloadedAdShower.value.preloadedAds[placementId] as? PreloadedAd
            val retrievedAd = preloadedAd?.retrievedAd
            retrievedAd != null && !retrievedAd.isExpired
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            false
        }
    }

    /**
     * Set the registered initialization listener to be notified when the initialization is finished with success or failure.
     *
     * @param listener The listener that will be notified
     */
    @JvmStatic
    fun setInitializationListener(listener: PrivonorInitializationListener) {
        // The wrapped listener is queued through whenStageReady, like the other deferred calls.
        cpuExecutor {
            ServiceLocator.waveLifecycle.value.whenStageReady(
                InitializationListenerWrapper(listener),
            )
        }
    }

    /**
     * Each *Later value is curried. The outer call binds the arguments right away, and the
     * returned no-argument block is what whenStageReady runs later. The Activity and the listener
     * stay captured until that block runs.
     */
    private val setUserIdLater = { services: ServiceLocator, userId: String ->
        {
            if (userId.isNotEmpty()) {
                services.externalUserIdRepository.value.storage.put("io.privonor.wave.EXTERNAL_USER_ID", userId)
            }
        }
    }

    /**
     * Set your user id. You can set it at any time after the initialize method is called.
     */
    @JvmStatic
    fun setUserId(userId: String) {
        // When initialized, the id is written straight to storage under the EXTERNAL_USER_ID key;
        // the queued path writes the same key once the stage is ready.
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                val repository = ServiceLocator.externalUserIdRepository.value
                // An empty id is ignored, so this call cannot clear a stored id.
                if (userId.isNotEmpty()) {
                    repository.storage.put("io.privonor.wave.EXTERNAL_USER_ID", userId)
                }
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    setUserIdLater(
                        ServiceLocator,
                        userId,
                    ),
                )
            }
        }
    }

    private val setCOPPALater = { services: ServiceLocator, value: Boolean ->
        {
            services.consentPreferences.value.setCoppa(value)
        }
    }

    /**
     * Call this method if you want to set the flag for the Children's Online Privacy Protection Act (COPPA) for all ad requests.
     *
     * It's your responsibility to determine if any of your users are covered by COPPA or other relevant laws in their jurisdiction.
     *
     * @param value true if is inside the mobile app/site's audience a child.
     */
    @JvmStatic
    fun setCOPPA(value: Boolean) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                val consent = ServiceLocator.consentPreferences.value
                // When the value is unchanged, nothing is persisted and no listener fires, so
                // repeated calls with the same flag do nothing.
                if (consent.coppa != value) {
                    // The order is: persist first, then update the in-memory field, then build the
                    // event. Listeners therefore see the new COPPA value next to the current
                    // do-not-sell and consent flags.
                    consent.storage.put("io.privonor.wave.COPPA_PREFERENCE", value)
                    consent.coppa = value
                    // The event arguments are in the order (doNotSell, coppa, hasUserConsent). For
                    // example, doNotSell=false and consent=true with COPPA set to true gives
                    // ConsentChangeEvent(false, true, true).
                    val event = ConsentChangeEvent(consent.doNotSell, value, consent.hasUserConsent)
                    // Listeners are invoked one after another on the executor thread, in list
                    // order.
                    for (consentListener in consent.listeners) {
                        consentListener(event)
                    }
                }
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    setCOPPALater(
                        ServiceLocator,
                        value,
                    ),
                )
            }
        }
    }

    private val setDoNotSellLater = { services: ServiceLocator, value: Boolean ->
        {
            services.consentPreferences.value.setDoNotSell(value)
        }
    }

    /**
     * Call this method to set a flag which lets Wave know that the user does not consent to having personal data sold to or shared with any third parties.
     *
     * @param value true if user does not want to have personal data sold to or shared with any third parties, false otherwise.
     */
    @JvmStatic
    fun setDoNotSell(value: Boolean) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                val consent = ServiceLocator.consentPreferences.value
                // Same rule as setCOPPA: when the flag is unchanged, nothing is written and no
                // event is sent.
                if (consent.doNotSell != value) {
                    consent.storage.put("io.privonor.wave.DO_NOT_SELL_PREFERENCE", value)
                    consent.doNotSell = value
                    // The new value goes in the first slot, doNotSell. The other two flags keep
                    // their current values.
                    val event = ConsentChangeEvent(value, consent.coppa, consent.hasUserConsent)
                    for (consentListener in consent.listeners) {
                        consentListener(event)
                    }
                }
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    setDoNotSellLater(ServiceLocator, value),
                )
            }
        }
    }

    private val setHasUserConsentLater = { services: ServiceLocator, value: Boolean ->
        {
            services.consentPreferences.value.setHasUserConsent(value)
        }
    }

    /**
     * Call this method to set a flag which lets Wave know that the user has consented (or not) to having information collected such as location, device identifiers, etc. to enable app-based ads.
     * You are responsible for determining and managing user consent to enable ads and app-based ads.
     *
     * @param value true if you have obtained consent from your user to have app-based ads shown to your user, false otherwise.
     */
    @JvmStatic
    fun setHasUserConsent(value: Boolean) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                val consent = ServiceLocator.consentPreferences.value
                // Same rule as setCOPPA: when the flag is unchanged, nothing is written and no
                // event is sent.
                if (consent.hasUserConsent != value) {
                    consent.storage.put("io.privonor.wave.HAS_USER_CONSENT_PREFERENCE", value)
                    consent.hasUserConsent = value
                    // The new value goes in the third slot, hasUserConsent.
                    val event = ConsentChangeEvent(consent.doNotSell, consent.coppa, value)
                    for (consentListener in consent.listeners) {
                        consentListener(event)
                    }
                }
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    setHasUserConsentLater(
                        ServiceLocator,
                        value,
                    ),
                )
            }
        }
    }

    private val updateWrapperLater =
        { services: ServiceLocator, wrapper: String, wrapperVersion: String ->
            {
                services.wrapperInfoRepository.value.wrapperInfo = wrapper to wrapperVersion
            }
        }

    /**
     * Updates the wrapper and its version in case you're using a wrapper to integrate wave.
     * Example: "wrapper" "1.0.1"
     *
     * @param wrapper the name of your wrapper
     * @param wrapperVersion its version formatted like "1.1.1"
     */
    @JvmStatic
    fun updateWrapper(wrapper: String, wrapperVersion: String) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                // Both paths assign the pair. For example, ("wrapper", "1.0.1") is stored as the Pair
                // "wrapper" to "1.0.1".
                ServiceLocator.wrapperInfoRepository.value.wrapperInfo = wrapper to wrapperVersion
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    updateWrapperLater(
                        ServiceLocator,
                        wrapper,
                        wrapperVersion,
                    ),
                )
            }
        }
    }

    /**
     * Hide a banner ad for a particular placement.
     *
     * Does nothing but log a warning if wave has not been initialized.
     *
     * @param placementId the placementId for which the banner will be hidden.
     */
    @JvmStatic
    fun hideBannerAd(placementId: String) {
        // Unlike the other banner calls, nothing is queued before initialization. A hide requested
        // that early has no effect.
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.bannerAdManager.value.hide(placementId)
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
        }
    }

    /**
     * Show the banner for a particular placement if it's been hidden before.
     *
     * @param placementId the placementId for which the banner will be made visible.
     */
    @JvmStatic
    fun showBannerAd(placementId: String) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.bannerAdManager.value.show(placementId)
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    showBannerAdLater(
                        ServiceLocator,
                        placementId,
                    ),
                )
            }
        }
    }

    /**
     * Load a new banner ad.
     * @param activity the activity which holds the banner view.
     * @param placementId the placementId for which the banner will be loaded.
     * @param bannerConfig the configuration for the banner to be loaded (see [PrivonorBannerConfig]).
     * @param listener the listener which will be called when the banner receives different events (like it's been loaded successfully etc.).
     */
    @JvmStatic
    @JvmOverloads
    fun loadBannerAd(
        activity: Activity,
        placementId: String,
        bannerConfig: PrivonorBannerConfig,
        listener: PrivonorBannerAdListener? = null,
    ) {
        // Like the ad loads, banner loading is always deferred through whenStageReady and logs no
        // warning before initialization.
        cpuExecutor {
            ServiceLocator.waveLifecycle.value
                .whenStageReady(
                    loadBannerAdLater(
                        ServiceLocator,
                        placementId,
                        listener,
                        activity,
                        bannerConfig,
                    ),
                )
        }
    }

    /**
     * Start rendering banners automatically for a particular placement.
     *
     * @param placementId the placementId for which auto refresh will be enabled.
     */
    @JvmStatic
    fun startBannerAutoRefresh(placementId: String) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.bannerAdManager.value.startAutoRefresh(placementId)
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    startBannerAutoRefreshLater(ServiceLocator, placementId),
                )
            }
        }
    }

    private val startBannerAutoRefreshLater = { services: ServiceLocator, placementId: String ->
        {
            services.bannerAdManager.value.startAutoRefresh(placementId)
        }
    }

    /**
     * Stop rendering banners automatically for a particular placement.
     *
     * @param placementId the placementId for which auto refresh will be disabled.
     */
    @JvmStatic
    fun stopBannerAutoRefresh(placementId: String) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                // Stopping only records the placement in autoRefreshStopped. No manager method is
                // called.
                ServiceLocator.bannerAdManager.value.autoRefreshStopped.add(placementId)
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    stopBannerAutoRefreshLater(ServiceLocator, placementId),
                )
            }
        }
    }

    private val stopBannerAutoRefreshLater = { services: ServiceLocator, placementId: String ->
        {
            services.bannerAdManager.value.autoRefreshStopped.add(placementId)
            Unit
        }
    }

    private val destroyBannerAdLater = { services: ServiceLocator, placementId: String ->
        {
            services.bannerAdManager.value.destroy(placementId)
        }
    }

    private val loadBannerAdLater =
        { services: ServiceLocator, placementId: String, listener: PrivonorBannerAdListener?, activity: Activity, bannerConfig: PrivonorBannerConfig ->
            {
                services.bannerAdManager.value.load(placementId, listener, activity, bannerConfig)
            }
        }

    private val showBannerAdLater = { services: ServiceLocator, placementId: String ->
        {
            services.bannerAdManager.value.show(placementId)
        }
    }

    private val showInterstitialAdLater =
        { services: ServiceLocator, activity: Activity, placementId: String, listener: PrivonorAdShowListener? ->
            {
                services.preloadedAdShower.value.show(activity, placementId, AdType.INTERSTITIAL, listener)
            }
        }

    private val showRewardedAdLater =
        { services: ServiceLocator, activity: Activity, placementId: String, listener: PrivonorRewardedAdShowListener? ->
            {
                services.preloadedAdShower.value.show(activity, placementId, AdType.VIDEO_REWARDED, listener)
            }
        }

    /**
     * Returns false for a blank placement id, after reporting it and notifying the listener.
     */
    internal fun validatePlacement(
        services: ServiceLocator,
        placementId: String,
        listener: PrivonorAdListener?,
    ): Boolean {
        // isBlank treats both "" and "   " as missing. This check runs inside the deferred block,
        // so the error reaches the listener asynchronously.
        val isValid = !placementId.isBlank()
        if (!isValid) {
            val exception = PrivonorWaveException("Placement Id is missing")
            // The report is made before the listener is told, and it is made even when the
            // listener is null.
            services.sentryClient.value.report("MISSING_PLACEMENT_ID", exception, null, emptyMap())
            // The listener receives the same exception instance that was reported.
            listener?.onError(exception)
        }
        return isValid
    }

    private val loadInterstitialAdLater = { services: ServiceLocator, placementId: String, listener: PrivonorAdListener? ->
        {
            // With an invalid id the block ends after onError, and no load is attempted.
            if (validatePlacement(services, placementId, listener)) {
                services.interstitialLoader.value.load(placementId, listener)
            }
        }
    }

    private val loadRewardedAdLater = { services: ServiceLocator, placementId: String, listener: PrivonorAdListener? ->
        {
            if (validatePlacement(services, placementId, listener)) {
                services.rewardedLoader.value.load(placementId, listener)
            }
        }
    }

    /**
     * Destroy a banner ad for a particular placement.
     *
     * @param placementId the placementId for which the banner will be destroyed.
     */
    @JvmStatic
    fun destroyBannerAd(placementId: String) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.bannerAdManager.value.destroy(placementId)
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    destroyBannerAdLater(ServiceLocator, placementId),
                )
            }
        }
    }

    /**
     * Open the UMP/CMP form.
     *
     * @param activity Reference to the currently visible activity.
     * @param listener Open CMP form listener.
     * @param forceShow whether the form is shown in any case.
     */
    @JvmStatic
    @JvmOverloads
    fun openConsentScreen(
        activity: Activity,
        listener: PrivonorCMPListener? = null,
        forceShow: Boolean = false,
    ) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                // A null listener passes null to the controller. A non-null one is adapted with
                // cmpListenerOf.
                ServiceLocator.cmpController.value.show(
                    activity,
                    listener?.let { ConsentCmpListener(it) },
                    forceShow,
                )
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    openConsentScreenLater(ServiceLocator, listener, activity, forceShow),
                )
            }
        }
    }

    private val openConsentScreenLater =
        { services: ServiceLocator, listener: PrivonorCMPListener?, activity: Activity, forceShow: Boolean ->
            {
                services.cmpController.value.show(
                    activity,
                    listener?.let { ConsentCmpListener(it) },
                    forceShow,
                )
            }
        }

    /**
     * Returns whether the user has given consent. Without TCF, consent is assumed.
     */
    @JvmStatic
    fun hasUserConsent(): Boolean {
        // When TCF applies, consent means a non-empty stored TC string and consentReset not set.
        // For example, a stored string with consentReset true gives false. When TCF does not
        // apply, consent is assumed, so the result is true.
        return if (ServiceLocator.isInitialized()) {
            val tcfManager = ServiceLocator.tcfManager.value
            if (tcfManager.isTcfApplicable()) {
                // This reads the stored string directly from preferences on the calling thread,
                // not on the CPU executor.
                val tcString = tcfManager.storage.preferences().getString(PreferenceKeys.TCString.key, null)
                !(tcString.isNullOrEmpty() || tcfManager.consentReset.get())
            } else {
                true
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            // Before initialization this returns false, the opposite of the non-TCF default above.
            // Nothing is queued.
            false
        }
    }

    private val setUAParametersLater = { services: ServiceLocator, uaParams: UserAcquisitionParameters ->
        {
            services.userAcquisitionRepository.value.update(uaParams)
        }
    }

    private val setUserProfileNow = { services: ServiceLocator, profile: PrivonorUserProfile? ->
        {
            services.userProfileRepository.value.saveUserProfile(profile)
        }
    }

    /**
     * Set user profile which is used to target ads.
     */
    @JvmStatic
    fun setUserProfile(privonorUserProfile: PrivonorUserProfile?) {
        // When initialized, the save is posted to the executor at once. Otherwise it is queued
        // behind the stage. A null profile is passed through to saveUserProfile either way.
        if (ServiceLocator.isInitialized()) {
            // Save on CPU executor immediately.
            cpuExecutor(setUserProfileNow(ServiceLocator, privonorUserProfile))
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    setUserProfileNow(ServiceLocator, privonorUserProfile),
                )
            }
        }
    }

    /**
     * Set User Acquisition Parameters.
     */
    @JvmStatic
    fun setUAParameters(uaParams: UserAcquisitionParameters) {
        if (ServiceLocator.isInitialized()) {
            cpuExecutor {
                ServiceLocator.userAcquisitionRepository.value.update(uaParams)
            }
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.WARN)
            cpuExecutor {
                ServiceLocator.waveLifecycle.value.whenStageReady(
                    setUAParametersLater(
                        ServiceLocator,
                        uaParams,
                    ),
                )
            }
        }
    }

    /**
     * Enable Privonor Meta Adapter for UA Campaigns
     *
     * @param metaAdapterInfo       data for the Meta network.
     * @param privonorAdapterListener     Meta adapter initialisation listener, optional, pass null to not use a listener.
     */
    @JvmStatic
    @JvmOverloads
    fun enableMetaAdapter(
        metaAdapterInfo: MetaAdapterInfo?,
        privonorAdapterListener: PrivonorAdapterListener? = null,
    ) {
        // Currently has no effect.
    }

    /**
     * Enable Privonor Pangle Adapter for UA Campaigns
     *
     * @param pangleAdapterInfo       data for the Pangle network.
     * @param privonorAdapterListener     Pangle adapter initialisation listener, pass null to not use one
     */
    @JvmStatic
    @JvmOverloads
    fun enablePangleAdapter(
        pangleAdapterInfo: PangleAdapterInfo?,
        privonorAdapterListener: PrivonorAdapterListener? = null,
    ) {
        // Currently has no effect.
    }

    /**
     * Enable Privonor Mintegral Adapter for UA Campaigns
     *
     * @param mintegralAdapterInfo       data for the Mintegral network.
     * @param privonorAdapterListener     Mintegral adapter initialisation listener, pass null to not use one
     */
    @JvmStatic
    @JvmOverloads
    fun enableMintegralAdapter(
        mintegralAdapterInfo: MintegralAdapterInfo?,
        privonorAdapterListener: PrivonorAdapterListener? = null,
    ) {
        // Currently has no effect.
    }

    /**
     * Enable Privonor Vungle Adapter for UA Campaigns
     *
     * @param vungleAdapterInfo       data for the Vungle network.
     * @param privonorAdapterListener     Vungle adapter initialisation listener, pass null to not use one
     */
    @JvmStatic
    @JvmOverloads
    fun enableVungleAdapter(
        vungleAdapterInfo: VungleAdapterInfo?,
        privonorAdapterListener: PrivonorAdapterListener? = null,
    ) {
        // Currently has no effect.
    }
}
