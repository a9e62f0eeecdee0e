/*
 * Loads a banner for a placement by posting a protobuf bid request to the ad endpoint on the io
 * executor, using the configured width and height. The decoded response is kept under the
 * placement id. On success, a web view that renders the bid's markup is built on the UI thread and
 * handed to the listener. destroy drops the stored response, after which the placement is
 * unavailable and has no refresh rate.
 */
package io.privonor.wave.dsp.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import io.privonor.wave.ad.preloading.adRequest
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.ssp.service.v1.Banner
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.network.WaveApi
import io.privonor.wave.threading.ioExecutor
import io.privonor.wave.threading.uiExecutor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The DSP's banner adapter: asks the ad endpoint for a banner bid of the configured size and shows
 * its markup in a web view; the banner counts as shown once it is on screen (attached, and visible with its containers).
 */
internal class DspBannerAdapter : BannerAdapter() {
    /**
     * One response per placement. A later load replaces the earlier one.
     */
    private val responses = ConcurrentHashMap<String, RequestAdResponse>()

    override fun isAdAvailable(placementId: String) = responses.containsKey(placementId)

    /**
     * Null when no response is stored for the placement, or when the response carries no refresh
     * rate.
     */
    fun refreshRateSeconds(placementId: String): Long? = responses[placementId]?.banner_refresh_rate_seconds

    override fun loadAd(
        placementId: String,
        configuration: MediationAdLoadConfiguration.Banner,
        activity: Activity,
        listener: MediationAdLoadListener.Banner,
    ) {
        ioExecutor {
            val size = configuration.bannerSize
            val bidRequest = BidRequest(app = App(), banner = Banner(w = size.width, h = size.height), id = UUID.randomUUID().toString())
            val request = adRequest(placementId, bidRequest)
            val response = try {
                // Network and decoding failures both land in the catch. The listener hears the
                // failure, and any earlier stored response is left as it was.
                RequestAdResponse.ADAPTER.decode(WaveApi.post("/ad", RequestAdRequest.ADAPTER.encode(request), "application/x-protobuf"))
            } catch (e: Exception) {
                listener.onAdLoadFailed(AdapterAdLoadFailureException("Banner request failed: $e", e))
                return@ioExecutor
            }
            responses[placementId] = response
            // The view is built inside the UI post because a WebView must be created on the UI
            // thread.
            uiExecutor { listener.onAdLoaded(bannerView(activity, response, listener)) }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bannerView(activity: Activity, response: RequestAdResponse, listener: MediationAdLoadListener.Banner): View {
        val density = activity.resources.displayMetrics.density
        val bid = response.bid_response
        return object : WebView(activity) {
            /**
             * Kept per view, so onAdShown fires at most once, however often the view is attached
             * or its visibility changes.
             */
            private var shown = false

            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                reportShown()
            }

            // Called when the view or one of its containers changes visibility.
            override fun onVisibilityChanged(changedView: View, visibility: Int) {
                super.onVisibilityChanged(changedView, visibility)
                reportShown()
            }

            private fun reportShown() {
                // isShown is true only when the view is in a window and it and all of its
                // ancestors are visible. The first call that finds this marks the show.
                if (isShown && !shown) {
                    shown = true
                    listener.onAdShown()
                }
            }
        }.apply {
            // The bid size is in dp, defaulting to 320x50 when absent, and is scaled to pixels.
            // For example, a 300x250 bid at density 2.0 gives 600x500 px.
            layoutParams = ViewGroup.LayoutParams(((bid.w ?: 320) * density).toInt(), ((bid.h ?: 50) * density).toInt())
            settings.javaScriptEnabled = true
            loadDataWithBaseURL(null, bid.adm, "text/html", "utf-8", null)
        }
    }

    override fun destroy(placementId: String) {
        responses.remove(placementId)
    }
}
