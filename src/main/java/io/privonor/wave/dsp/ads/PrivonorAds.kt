/*
 * Public facade of the DSP ads SDK. initialize sets the flag in SdkInitState, sets up
 * ServiceLocator, installs CrashHandler and queues InitializeTask. Token, load and show calls wrap
 * their arguments in tasks for cpuExecutor and return after queueing them. Bid token and load
 * calls check SdkInitState and answer synchronously on the caller's thread when it is unset. Show
 * calls check ServiceLocator instead. Consent, COPPA and do-not-sell setters are queued without
 * any check.
 */
package io.privonor.wave.dsp.ads

import android.app.Activity
import android.app.Application
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.internal.CrashHandler
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.util.SdkLogger

object PrivonorAds {
    @JvmStatic
    fun getVersion() = "1.3.4"

    /**
     * A second call reports completion at once and returns, without redoing setup or queueing
     * another InitializeTask.
     */
    @JvmStatic
    fun initialize(application: Application, sdkHash: String, initializationListener: PrivonorAdsInitializationListener) {
        if (SdkInitState.isInitialized) {
            initializationListener.onInitializationCompleted()
            return
        } else {
            SdkInitState.isInitialized = true
        }
        // Runs before the crash handler is installed and before InitializeTask is queued, so the
        // locator is set up by the time that task is handed over.
        ServiceLocator.setup(application)
        // Install the crash handler once, keeping the previous default handler
        val crashHandler = CrashHandler
        if (!CrashHandler.installed) {
            CrashHandler.installed = true
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        // The listener passes to InitializeTask, so completion on a first call comes from that
        // task, not from this method.
        cpuExecutor(InitializeTask(sdkHash, initializationListener))
    }

    @JvmStatic
    fun getBidToken(listener: BiddingTokenListener) {
        // When initialized, the token reaches the listener from BidTokenTask, not from this call.
        if (SdkInitState.isInitialized) {
            val scopeHolder = DspServiceLocator.scopeHolder
            cpuExecutor(BidTokenTask(listener))
        } else {
            val message = "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls"
            SdkLogger.log(message, null)
            listener.onTokenReady("")
        }
    }

    /**
     * adToken and placementId are passed unchanged to InterstitialLoadTask, which reports the load
     * result itself.
     */
    @JvmStatic
    fun loadInterstitialAdFromToken(adToken: String, placementId: String, listener: PrivonorAdsAdLoadListener) {
        if (SdkInitState.isInitialized) {
            val scopeHolder = DspServiceLocator.scopeHolder
            cpuExecutor(InterstitialLoadTask(adToken, placementId, listener))
        } else {
            val message = "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls"
            SdkLogger.log(message, null)
            listener.onAdLoadFailed(PrivonorAdsAdLoadFailureException.NotInitialized())
        }
    }

    /**
     * Same gating as the interstitial load; only the queued task differs.
     */
    @JvmStatic
    fun loadRewardedAdFromToken(adToken: String, placementId: String, listener: PrivonorAdsAdLoadListener) {
        if (SdkInitState.isInitialized) {
            val scopeHolder = DspServiceLocator.scopeHolder
            cpuExecutor(RewardedLoadTask(adToken, placementId, listener))
        } else {
            val message = "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls"
            SdkLogger.log(message, null)
            listener.onAdLoadFailed(PrivonorAdsAdLoadFailureException.NotInitialized())
        }
    }

    @JvmStatic
    fun showInterstitialAd(activity: Activity, placementId: String, listener: PrivonorAdsFullscreenAdListener) {
        val scopeHolder = DspServiceLocator.scopeHolder
        // Gated on ServiceLocator.isInitialized rather than SdkInitState. When not ready it only logs,
        // and the listener receives no callback at all.
        if (ServiceLocator.isInitialized()) {
            cpuExecutor(ShowInterstitialTask(activity, placementId, listener))
        } else {
            val message = "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls"
            SdkLogger.log(message, null)
        }
    }

    /**
     * Same gating as showInterstitialAd: it checks ServiceLocator, and when that is not ready it
     * only logs, and the listener gets no callback.
     */
    @JvmStatic
    fun showRewardedAd(activity: Activity, placementId: String, listener: PrivonorAdsRewardedAdListener) {
        val scopeHolder = DspServiceLocator.scopeHolder
        if (ServiceLocator.isInitialized()) {
            cpuExecutor(ShowRewardedTask(activity, placementId, listener))
        } else {
            val message = "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls"
            SdkLogger.log(message, null)
        }
    }

    /**
     * This setter and the two below queue their task whether or not initialize has been called.
     */
    @JvmStatic
    fun setHasUserConsent(enabled: Boolean) {
        cpuExecutor(SetUserConsentTask(enabled))
    }

    @JvmStatic
    fun setCOPPA(enabled: Boolean) {
        cpuExecutor(SetCoppaTask(enabled))
    }

    @JvmStatic
    fun setDoNotSell(enabled: Boolean) {
        cpuExecutor(SetDoNotSellTask(enabled))
    }
}
