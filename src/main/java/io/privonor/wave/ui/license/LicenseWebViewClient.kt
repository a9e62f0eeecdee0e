package io.privonor.wave.ui.license

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the licences page in the screen's web view; a link to another host opens in the browser.
 */
internal class LicenseWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.host == view.url?.let { android.net.Uri.parse(it).host }) return false
        activity.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        return true
    }
}
