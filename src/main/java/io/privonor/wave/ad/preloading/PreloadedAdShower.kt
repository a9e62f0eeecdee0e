package io.privonor.wave.ad.preloading

import android.app.Activity
import android.util.Base64
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.Consent
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.ads.AdsShowListener
import io.privonor.wave.exceptions.PrivonorWaveException
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.AdapterRequestExtra
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdRequestExtraProvider
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.mediation.adapter.InterstitialAdapter
import io.privonor.wave.mediation.adapter.PreloadingAdAdapter
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter
import io.privonor.wave.network.WaveApi
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.ioExecutor
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A loaded ad of a placement. */
class PreloadedAd(val retrievedAd: RetrievedAd?)

/**
 * The loaded ads by placement id, and their show: once, through the adapter that the ad's bid
 * names; an expired ad is dropped and its show gives onAdExpired.
 */
class PreloadedAdShower {
    val preloadedAds: MutableMap<String, Any?> = ConcurrentHashMap()

    fun show(activity: Activity, placementId: String, type: AdType, listener: PrivonorAdShowListener?) {
        val retrievedAd = (preloadedAds.remove(placementId) as? PreloadedAd)?.retrievedAd
            ?: return listener?.onError(PrivonorWaveException("No ad is loaded for placement $placementId")) ?: Unit
        if (retrievedAd.isExpired) return listener?.onAdExpired() ?: Unit
        val stateListener = ShowListener(placementId, type, retrievedAd.response, listener)
        when (val adapter = adapterFor(retrievedAd.response, type)) {
            is InterstitialAdapter -> adapter.showAd(placementId, activity, stateListener)
            is VideoRewardedAdapter -> adapter.showAd(placementId, activity, stateListener)
            else -> stateListener.onAdShowFailed(AdapterAdShowFailureException.AdNotAvailable())
        }
    }

    /** Hands a show's events to the app's listener, and its impression to the impression listeners. */
    private class ShowListener(
        private val placementId: String,
        private val type: AdType,
        private val response: RequestAdResponse,
        private val listener: PrivonorAdShowListener?,
    ) : MediationAdStateListener.Interstitial, MediationAdStateListener.VideoRewarded {
        override fun onAdShown() {
            listener?.onShow()
            val userId = ServiceLocator.externalUserIdRepository.value.storage.preferences()
                .getString("io.privonor.wave.EXTERNAL_USER_ID", null).orEmpty()
            val impression = PrivonorAdImpression(userId, placementId, type.name, response.bid_response.bidder.name, response.price?.raw)
            cpuExecutor { ServiceLocator.impressionDataState.value.listeners.forEach { it.onImpression(impression) } }
        }

        override fun onAdClicked() {
            (listener as? AdsShowListener)?.onAdClicked()
        }
        override fun onAdShowFailed(exception: AdapterAdShowFailureException) { listener?.onError(exception) }
        override fun onAdClosed() { listener?.onClose() }
        override fun onUserRewarded() {
            if (type != AdType.VIDEO_REWARDED) return
            (listener as? AdsShowListener)?.reward = response.placement.reward
            (listener as? PrivonorRewardedAdShowListener)?.onUserRewarded()
        }
    }
}

/**
 * Loads the ads of one type: asks the ad server for a bid on the placement (with the bid tokens
 * and credentials of the registered adapters), then has the adapter that the bid names load it;
 * the loaded ad is kept in the preloaded ads. A load from a bid token (PrivonorAds) sends the
 * token's bid request.
 */
class AdLoader(private val type: AdType) {
    fun load(placementId: String, listener: PrivonorAdListener?, bidToken: String? = null) {
        val services = ServiceLocator
        MediationAdRequestExtraProvider(services.adapterStateHolder.value, services.sentryClient.value).provide(type) { extras ->
            ioExecutor {
                val retrievedAd = try {
                    val bidRequest = bidToken?.let {
                        // A token that does not decode is a load error, not a network one.
                        try {
                            BidRequest.ADAPTER.decode(Base64.decode(it, Base64.NO_WRAP))
                        } catch (e: IOException) {
                            throw IllegalArgumentException("Bid token is not a bid request", e)
                        }
                    }
                    val answer = WaveApi.post("/ad", adRequest(placementId, bidRequest, extras).encode(), "application/x-protobuf")
                    RetrievedAd(RequestAdResponse.ADAPTER.decode(answer), System.currentTimeMillis())
                } catch (e: Exception) {
                    listener?.onError(e)
                    return@ioExecutor
                }
                cpuExecutor { loadThroughAdapter(placementId, retrievedAd, listener) }
            }
        }
    }

    private fun loadThroughAdapter(placementId: String, retrievedAd: RetrievedAd, listener: PrivonorAdListener?) {
        val response = retrievedAd.response
        val adapter = adapterFor(response, type)
            ?: return listener?.onError(PrivonorWaveException("No adapter for ${response.bid_response.bidder.advanced_bidding}")) ?: Unit
        val bid = response.bid_response
        val configuration = if (type == AdType.VIDEO_REWARDED) {
            MediationAdLoadConfiguration.VideoRewarded(placementId, response.placement.id, bid.adm)
        } else {
            MediationAdLoadConfiguration.Interstitial(placementId, response.placement.id, bid.adm)
        }
        adapter.loadAd(placementId, configuration, null, object : MediationAdLoadListener.Preloading {
            override fun onAdLoaded() {
                ServiceLocator.preloadedAdShower.value.preloadedAds[placementId] = PreloadedAd(retrievedAd)
                listener?.onComplete(placementId)
            }

            override fun onAdLoadFailed(exception: AdapterAdLoadFailureException) {
                listener?.onError(exception)
            }
        })
    }
}

/**
 * An ad request for a placement: the bid request (a bid token's, a banner's, or a plain one), this
 * session, the registered adapters' bid tokens, the wrapper and the privacy flags.
 */
internal fun adRequest(
    placementId: String,
    bidRequest: BidRequest?,
    extras: Map<AdapterManifest, AdapterRequestExtra> = emptyMap(),
): RequestAdRequest {
    val consent = ServiceLocator.consentPreferences.value
    val wrapper = ServiceLocator.wrapperInfoRepository.value.wrapperInfo
    return RequestAdRequest(
        bid_request = bidRequest ?: BidRequest(app = App()),
        sdk = SDK(),
        session = Session(id = SESSION_ID),
        placement_config_id = placementId,
        request_id = UUID.randomUUID().toString(),
        ext = RequestAdExt(
            meta_ext = extras[AdapterManifest.META]?.let { MetaRequestAdExt(bid_token = it.bidToken, app_id = it.appId) },
            vungle_ext = extras[AdapterManifest.VUNGLE]?.let { VungleRequestAdExt(app_id = it.appId, bid_token = it.bidToken) },
        ),
        wrapper = wrapper?.let { Wrapper(type = it.first, version = it.second) },
        consent = Consent(coppa = consent.coppa, do_not_sell = consent.doNotSell, has_user_consent = consent.hasUserConsent),
    )
}

private val SESSION_ID: String = UUID.randomUUID().toString()

/** The adapter of the ad's type that the bid's bidder names, if it is available. */
private fun adapterFor(response: RequestAdResponse, type: AdType): PreloadingAdAdapter? {
    val bidder = response.bid_response.bidder.advanced_bidding
    val manifest = AdapterManifest.entries.firstOrNull { it.name == bidder.name } ?: return null
    return ServiceLocator.adapterStateHolder.value.getAdapter(manifest, type) as? PreloadingAdAdapter
}
