/*
 * Provides the DSP's mediation adapters for interstitial, rewarded video and banner ads. Both
 * fullscreen adapters follow one flow. Load parses a bid's payload into a fullscreen ad model and
 * keeps it under the network key. Show takes the ad out, publishes it with the adapter's state
 * listener as the current fullscreen session, and opens the ad screen, which reads that session.
 * As a result, a loaded ad is shown at most once, and only one session is current at a time.
 */
package io.privonor.wave.dsp.adapter

import android.app.Activity
import android.content.Intent
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAdData
import io.privonor.wave.dsp.domain.fullscreen.show.FullscreenAdSession
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.mediation.adapter.InterstitialAdapter
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter
import io.privonor.wave.threading.uiExecutor
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** Creates the DSP's own adapters once, when the PRIVONOR adapter initializes. */
internal class DspAdapterHolder {
    /**
     * Set only by initialize. Reading any of the three before that throws, because a lateinit
     * property has no value yet.
     */
    lateinit var interstitialAdapter: InterstitialAdapter
        private set
    lateinit var videoRewardedAdapter: VideoRewardedAdapter
        private set
    lateinit var bannerAdapter: BannerAdapter
        private set

    fun initialize() {
        // The three adapters are always set together, so checking one of them is enough to make
        // repeat calls do nothing.
        if (::interstitialAdapter.isInitialized) return
        interstitialAdapter = DspInterstitialAdapter()
        videoRewardedAdapter = DspVideoRewardedAdapter()
        bannerAdapter = DspBannerAdapter()
    }
}

private val notAvailable get() = AdapterAdLoadFailureException("The DSP cannot load ads yet")

/**
 * The DSP's fullscreen ads by placement: a bid's markup is a fullscreen ad in the FullscreenAd
 * JSON models (VAST when it holds a vastModel, else MRAID); a show hands it with the state
 * listener to the ad screen and opens it.
 */
internal class DspFullscreenAds {
    // Loaded ads by the key they were loaded under. A new load under the same key replaces the
    // older ad.
    private val ads = ConcurrentHashMap<String, FullscreenAdData>()

    fun isAdAvailable(placementId: String) = ads.containsKey(placementId)

    fun load(key: String, payload: String, listener: MediationAdLoadListener.Preloading) {
        val ad = try {
            val moshi = ServiceLocator.moshi.value
            // The payload is parsed twice. The first pass, as plain JSON, only checks whether a
            // vastModel field exists. The second, by Moshi, reads the payload into that concrete
            // class.
            val type = if (JSONObject(payload).has("vastModel")) FullscreenAd.Vast::class.java else FullscreenAd.MRAID::class.java
            moshi.adapter<FullscreenAdData>(type).fromJson(payload)
        } catch (e: Exception) {
            return listener.onAdLoadFailed(AdapterAdLoadFailureException("The bid holds no fullscreen ad", e))
        }
        ads[key] = ad!!
        listener.onAdLoaded()
    }

    fun show(key: String, activity: Activity, listener: MediationAdStateListener) {
        // The ad is removed rather than read, so each loaded ad is shown once. A second show under
        // the same key fails as not available.
        val ad = ads.remove(key) ?: return listener.onAdShowFailed(AdapterAdShowFailureException.AdNotAvailable())
        // Must happen before the activity starts, because the ad screen takes its ad and listener
        // from this shared reference. It replaces any session that is still set.
        DspServiceLocator.fullscreenSession.set(FullscreenAdSession(ad, listener))
        uiExecutor { activity.startActivity(Intent(activity, WaveAdViewActivity::class.java)) }
    }
}

internal class DspInterstitialAdapter : InterstitialAdapter() {
    /**
     * Each fullscreen adapter has its own store, so an interstitial and a rewarded ad loaded under
     * the same key do not collide.
     */
    private val ads = DspFullscreenAds()
    override fun isAdAvailable(placementId: String) = ads.isAdAvailable(placementId)
    override fun release(adNetworkKey: String) {}
    override fun loadAd(
        adNetworkKey: String,
        configuration: MediationAdLoadConfiguration.Interstitial,
        activity: Activity?,
        loadListener: MediationAdLoadListener.Preloading,
    ) = ads.load(adNetworkKey, configuration.bidResponsePayload, loadListener)
    override fun showAd(adNetworkKey: String, activity: Activity, stateListener: MediationAdStateListener.Interstitial) =
        ads.show(adNetworkKey, activity, stateListener)
}

internal class DspVideoRewardedAdapter : VideoRewardedAdapter() {
    private val ads = DspFullscreenAds()
    override fun isAdAvailable(placementId: String) = ads.isAdAvailable(placementId)
    override fun release(adNetworkKey: String) {}
    override fun loadAd(
        adNetworkKey: String,
        configuration: MediationAdLoadConfiguration.VideoRewarded,
        activity: Activity?,
        loadListener: MediationAdLoadListener.Preloading,
    ) = ads.load(adNetworkKey, configuration.bidResponsePayload, loadListener)
    override fun showAd(adNetworkKey: String, activity: Activity, stateListener: MediationAdStateListener.VideoRewarded) =
        ads.show(adNetworkKey, activity, stateListener)
}
