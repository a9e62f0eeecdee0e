/*
 * Builds a WebView with JavaScript enabled for an MRAID ad, puts it beneath the container's other
 * children, and fills it with markup fetched from /adm by auction id. The page client sets the
 * controller's flags and posts to listener: true when the page starts and false when it finishes.
 * Link taps count as clicks and open outside the ad. WebViewReleaseTask undoes show: it resets the
 * flags, detaches and destroys the view, and drops the listener, so later page callbacks post
 * nothing.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.mraid

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.AdObservable
import io.privonor.wave.network.WaveApi
import io.privonor.wave.threading.ioExecutor
import io.privonor.wave.threading.uiExecutor

/**
 * Shows an MRAID ad: a web view on the ad screen with the ad's markup, asked from the ad server
 * for the ad's auction. [listener] hears when the page loads; a failed request reaches onError.
 */
internal class MraidController {
    var isPageLoaded = false
    var isPageStarted = false
    var isViewable = false
    var isReady = false
    var webView: WebView? = null
    var listener: AdObservable<Boolean>? = null

    fun show(activity: Activity, container: ViewGroup, ad: FullscreenAd.MRAID, onError: (Exception) -> Unit) {
        val view = WebView(activity)
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                isPageStarted = true
                listener?.post(true)
            }

            // Returning true keeps every navigation out of the ad's web view; the click goes to
            // the current session, and a failure to start an activity is ignored.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                DspServiceLocator.fullscreenSession.get()?.click()
                runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                isPageLoaded = true
                isReady = true
                listener?.post(false)
            }
        }
        // Index 0 draws the page first, beneath the views already in the container.
        container.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        isViewable = true
        // The network call blocks, so it runs on the io executor; the WebView call and onError go
        // back through uiExecutor.
        ioExecutor {
            try {
                val markup = WaveApi.post("/adm", GetAdmRequest(auction_id = ad.auction.id).encode(), "application/x-protobuf")
                // The bytes are decoded as UTF-8 and loaded without a base URL.
                uiExecutor { view.loadDataWithBaseURL(null, String(markup), "text/html", "UTF-8", null) }
            } catch (e: Exception) {
                uiExecutor { onError(e) }
            }
        }
    }
}

/** Releases the controller's web view and clears its flags and listener. */
internal class WebViewReleaseTask(private val mraidController: MraidController) : () -> Unit {
    override fun invoke() {
        mraidController.isPageLoaded = false
        mraidController.isPageStarted = false
        mraidController.isViewable = false
        mraidController.isReady = false
        // The view is detached from its parent before destroy, so the container no longer holds a
        // destroyed view.
        mraidController.webView?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
        mraidController.listener = null
        mraidController.webView = null
    }
}
