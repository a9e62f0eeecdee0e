/*
 * Turns the public PrivonorAds calls into tasks, each a no-argument function that performs one
 * step on the SDK's shared services. Initialization stores the app's SDK hash, which later bid
 * tokens carry, and then runs the core init. Token loads go through the interstitial or rewarded
 * loader, and shows go through the preloaded ad shower. Privacy setters wait until the lifecycle's
 * stage is ready. Load, token and show results are posted to the UI thread; initialization calls
 * its listener without that posting.
 */
package io.privonor.wave.dsp.ads

import android.app.Activity
import android.util.Base64
import android.util.Log
import io.privonor.wave.ad.AdType
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.reward.v1.Reward
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.exceptions.PrivonorWaveException
import io.privonor.wave.internal.init.InitTask
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.threading.uiExecutor
import io.privonor.wave.util.SdkLogger
import java.io.IOException
import java.util.UUID

/** Whether PrivonorAds.initialize has run, and the app's SDK hash that it gave. */
internal object SdkInitState {
    @Volatile
    var isInitialized: Boolean = false
    @Volatile
    var sdkHash: String = ""
}

/** Hears the end of PrivonorAds' initialization. */
interface PrivonorAdsInitializationListener {
    fun onInitializationCompleted()
}

/** Initializes the SDK's core (server config, mediation, TCF config); the listener hears its completion. */
internal class InitializeTask(
    private val sdkHash: String,
    private val listener: PrivonorAdsInitializationListener,
) : () -> Unit {
    override fun invoke() {
        // Stored first, so any bid token built after this carries the hash.
        SdkInitState.sdkHash = sdkHash
        val initListener = object : PrivonorInitializationListener {
            override fun onComplete() = listener.onInitializationCompleted()
            // A failure is only logged, so the caller's listener hears completion and nothing
            // else.
            override fun onError(error: Exception) = SdkLogger.log("Privonor Ads initialization failed: $error", Log.ERROR)
        }
        InitTask(initListener, null, null).invoke()
    }
}

/** A bid token: the SDK's bid request (the app's SDK hash as its id), encoded for the bidder's server. */
internal class BidTokenTask(private val listener: BiddingTokenListener) : () -> Unit {
    override fun invoke() {
        // The id joins the SDK hash and a random UUID with a colon; for example, hash abc gives
        // abc:<uuid>. Each token therefore differs while still carrying the hash.
        val bidRequest = BidRequest(app = App(), id = "${SdkInitState.sdkHash}:${UUID.randomUUID()}")
        // Encoded as protobuf bytes and then as Base64 without line breaks, so the token is a
        // single line of text.
        val token = Base64.encodeToString(BidRequest.ADAPTER.encode(bidRequest), Base64.NO_WRAP)
        uiExecutor { listener.onTokenReady(token) }
    }
}

/** Loads a fullscreen ad of a type from a bid token through the SDK's loaders. */
internal open class TokenLoadTask(
    private val type: AdType,
    private val adToken: String,
    private val placementId: String,
    private val listener: PrivonorAdsAdLoadListener,
) : () -> Unit {
    override fun invoke() {
        // Any type other than VIDEO_REWARDED uses the interstitial loader.
        val loader = if (type == AdType.VIDEO_REWARDED) ServiceLocator.rewardedLoader else ServiceLocator.interstitialLoader
        loader.value.load(placementId, object : PrivonorAdListener {
            // The loader's result string is not used; success only triggers onAdLoaded.
            override fun onComplete(result: String) = uiExecutor { listener.onAdLoaded() }
            override fun onError(error: Exception) = uiExecutor {
                // An IOException is reported as a connection error, and any other error is wrapped
                // as a load error.
                listener.onAdLoadFailed(
                    if (error is IOException) PrivonorAdsAdLoadFailureException.ConnectionError()
                    else PrivonorAdsAdLoadFailureException.LoadError(error),
                )
            }
        }, adToken)
    }
}

internal class InterstitialLoadTask(adToken: String, placementId: String, listener: PrivonorAdsAdLoadListener) :
    TokenLoadTask(AdType.INTERSTITIAL, adToken, placementId, listener)

internal class RewardedLoadTask(adToken: String, placementId: String, listener: PrivonorAdsAdLoadListener) :
    TokenLoadTask(AdType.VIDEO_REWARDED, adToken, placementId, listener)

/** Hands a show's events to a PrivonorAds listener, on the main thread. */
internal class AdsShowListener(private val listener: PrivonorAdsFullscreenAdListener) : PrivonorRewardedAdShowListener {
    /** The placement's reward, set by the show before it hands the reward on. */
    var reward: Reward? = null

    override fun onShow() = uiExecutor { listener.onAdDisplayed() }
    fun onAdClicked() = uiExecutor { listener.onAdClicked() }
    override fun onClose() = uiExecutor { listener.onAdClosed() }
    override fun onAdExpired() = uiExecutor { listener.onAdDisplayFailed(PrivonorAdsAdDisplayFailureException.AdExpired()) }
    override fun onError(error: Exception) = uiExecutor {
        // A PrivonorWaveException is reported as not available. Any other error is reported as a
        // show error carrying the cause.
        listener.onAdDisplayFailed(
            if (error is PrivonorWaveException) PrivonorAdsAdDisplayFailureException.NotAvailable()
            else PrivonorAdsAdDisplayFailureException.ShowError(error),
        )
    }
    /**
     * Only a rewarded listener hears this. When no reward is set, it reports an amount of 0 and an
     * empty currency.
     */
    override fun onUserRewarded() = uiExecutor {
        (listener as? PrivonorAdsRewardedAdListener)?.onUserRewarded(PrivonorAdsReward(reward?.amount ?: 0f, reward?.currency.orEmpty()))
    }
}

internal class ShowInterstitialTask(
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorAdsFullscreenAdListener,
) : () -> Unit {
    /**
     * Each show gets a new forwarding listener, so a reward set during one show does not carry
     * over into the next.
     */
    override fun invoke() =
        ServiceLocator.preloadedAdShower.value.show(activity, placementId, AdType.INTERSTITIAL, AdsShowListener(listener))
}

internal class ShowRewardedTask(
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorAdsRewardedAdListener,
) : () -> Unit {
    override fun invoke() =
        ServiceLocator.preloadedAdShower.value.show(activity, placementId, AdType.VIDEO_REWARDED, AdsShowListener(listener))
}

/** The privacy setters: applied to the consent preferences once the SDK is ready. */
internal class SetUserConsentTask(private val enabled: Boolean) : () -> Unit {
    /**
     * The flag is captured when the task is created and is applied only when the lifecycle runs
     * the block.
     */
    override fun invoke() = ServiceLocator.waveLifecycle.value.whenStageReady {
        ServiceLocator.consentPreferences.value.setHasUserConsent(enabled)
    }
}

internal class SetCoppaTask(private val enabled: Boolean) : () -> Unit {
    override fun invoke() = ServiceLocator.waveLifecycle.value.whenStageReady {
        ServiceLocator.consentPreferences.value.setCoppa(enabled)
    }
}

internal class SetDoNotSellTask(private val enabled: Boolean) : () -> Unit {
    override fun invoke() = ServiceLocator.waveLifecycle.value.whenStageReady {
        ServiceLocator.consentPreferences.value.setDoNotSell(enabled)
    }
}
