/*
 * Makes the controller's web view visible, then detaches the optional image view from its parent.
 * Any throwable from either step is logged and swallowed, so it never reaches the caller.
 */
package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

class SplashAdControllerRequestTransitionLambda2(
    private val imageView: ImageView?,
    private val controller: SplashAdController
) : () -> Unit {
    override fun invoke() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            // This runs first, so if removing the image fails, the web view is still left visible.
            controller.webView.visibility = View.VISIBLE
            // Drop the placeholder image once the web view is shown
            imageView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore ->
                    StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }
}
