/*
 * Displays a remote license page in a WebView that fills the activity. onCreate inflates the
 * layout by hand, finds the WebView, builds the binding from both, sets it as the content view,
 * and then configures the WebView and starts loading the page.
 */
package io.privonor.wave.ui.license

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import io.privonor.wave.R as AppResourceIds
import io.privonor.wave.databinding.LicenseActivityBinding
import io.privonor.wave.ui.BaseActivity

internal class LicenseActivity : BaseActivity() {

    lateinit var activityLicenseBinding: LicenseActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. The root is cast to FrameLayout below, so changing the
        // layout's root type would throw ClassCastException.
        val view = layoutInflater.inflate(AppResourceIds.layout.activity_license, null, false)
        val licenseWebviewId = AppResourceIds.id.license_webview
        // If the WebView is missing, creation stops with an exception that names the resource.
        val licenseWebview = ViewBindings.findChildViewById<WebView>(view, licenseWebviewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(licenseWebviewId)
            )
        activityLicenseBinding = LicenseActivityBinding(view as FrameLayout, licenseWebview)
        setContentView(activityLicenseBinding.root)
        activityLicenseBinding.licenseWebview.run {
            settings.apply {
                javaScriptEnabled = true
                databaseEnabled = true
                mediaPlaybackRequiresUserGesture = false
                // Uses any cached copy, even an expired one, and goes to the network only when
                // nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = LicenseWebViewClient(this@LicenseActivity)
            webChromeClient = WebChromeClient()
            loadUrl("https://legal.example/licenses/android-library-licenses.html")
        }
    }
}
