package io.privonor.wave.databinding

import android.webkit.WebView
import android.widget.FrameLayout

/** The views of layout activity_license. */
class LicenseActivityBinding(val root: FrameLayout, val licenseWebview: WebView)
