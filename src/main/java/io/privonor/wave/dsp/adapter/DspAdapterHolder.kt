package io.privonor.wave.dsp.adapter

import android.app.Activity
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.mediation.adapter.InterstitialAdapter
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter

/** Creates the DSP's own adapters once, when the PRIVONOR adapter initializes. */
internal class DspAdapterHolder {
    lateinit var interstitialAdapter: InterstitialAdapter
        private set
    lateinit var videoRewardedAdapter: VideoRewardedAdapter
        private set
    lateinit var bannerAdapter: BannerAdapter
        private set

    fun initialize() {
        if (::interstitialAdapter.isInitialized) return
        interstitialAdapter = DspInterstitialAdapter()
        videoRewardedAdapter = DspVideoRewardedAdapter()
        bannerAdapter = DspBannerAdapter()
    }
}

private val notAvailable get() = AdapterAdLoadFailureException("The DSP cannot load ads yet")

internal class DspInterstitialAdapter : InterstitialAdapter() {
    override fun isAdAvailable(placementId: String) = false
    override fun release(adNetworkKey: String) {}
    override fun loadAd(
        adNetworkKey: String,
        configuration: MediationAdLoadConfiguration.Interstitial,
        activity: Activity?,
        loadListener: MediationAdLoadListener.Preloading,
    ) = loadListener.onAdLoadFailed(notAvailable)
    override fun showAd(adNetworkKey: String, activity: Activity, stateListener: MediationAdStateListener.Interstitial) =
        stateListener.onAdShowFailed(AdapterAdShowFailureException.AdNotAvailable())
}

internal class DspVideoRewardedAdapter : VideoRewardedAdapter() {
    override fun isAdAvailable(placementId: String) = false
    override fun release(adNetworkKey: String) {}
    override fun loadAd(
        adNetworkKey: String,
        configuration: MediationAdLoadConfiguration.VideoRewarded,
        activity: Activity?,
        loadListener: MediationAdLoadListener.Preloading,
    ) = loadListener.onAdLoadFailed(notAvailable)
    override fun showAd(adNetworkKey: String, activity: Activity, stateListener: MediationAdStateListener.VideoRewarded) =
        stateListener.onAdShowFailed(AdapterAdShowFailureException.AdNotAvailable())
}
