/*
 * Hosts one banner inside a full-screen FrameLayout overlay laid over the activity's content, and
 * places it by a vertical offset. Every method posts its work to the UI thread of whatever
 * activity the provider returns at call time. initialize attaches the overlay once.
 * loadAndShowBannerAd swaps in the new banner and hands off to showBannerAd, which sets fresh
 * layout params and reveals the overlay. hideBannerAd only hides the overlay and keeps the banner
 * as its child, so a later showBannerAd can bring it back without reloading.
 */
package com.moloco.sdk.adapters.unity

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Banner
import java.util.concurrent.atomic.AtomicBoolean

internal class UnityBannerManager(private val activityProvider: () -> Activity) {
    /**
     * Initializes the UnityBannerManager and adds the banner rootView to the current underlying top Activity.
     *
     * This method must be called before any other methods of this class.
     */
    fun initialize() {
        activity.runOnUiThread {
            // getAndSet makes repeat calls no-ops, so the overlay is never added to the content
            // view twice.
            if (isInitialized.getAndSet(true)) return@runOnUiThread
            activity.addContentView(rootView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    /**
     * Displays the banner ad at the specified y position.
     * If yPosition is set to -1, the banner will be placed at the bottom of the screen and centered horizontally.
     * If yPosition is set to 0, the banner will be placed at the top of the screen and centered horizontally.
     * If yPosition is greater than 0, the banner will be placed at the specified position
     *
     * @param yPosition The y position of the banner, use 0 / -1 for top / bottom of the screen respectively.
     */
    fun showBannerAd(yPosition: Int) {
        activity.runOnUiThread {
            // An empty overlay means nothing was loaded, so visibility is left unchanged and the
            // call ends here.
            if (rootView.childCount == 0) {
                MolocoLogger.warn(TAG, "ShowBanner was called, but the banner is not loaded. Call `loadAndShowBannerAd` first.")
                return@runOnUiThread
            }

            MolocoLogger.info(TAG, "ShowBanner called with yPosition: $yPosition")
            val rootLayout = rootView
            val bannerView = rootLayout.getChildAt(0)
            val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // With -1 the banner sits at the bottom, and with 0 at the top. With 120 it sits
                // at the top with a 120 px top margin. Any other negative value matches no branch
                // and keeps the default gravity with no margin.
                when {
                    yPosition == POSITION_BOTTOM -> gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    yPosition == POSITION_TOP -> gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    yPosition > 0 -> {
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        topMargin = yPosition
                    }
                }
            }

            // New params are built on every call, so a margin from an earlier call does not carry
            // over.
            bannerView.layoutParams = layoutParams
            rootLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the banner ad.
     */
    fun hideBannerAd() {
        activity.runOnUiThread {
            // The banner stays attached while hidden, so showBannerAd can show it again.
            rootView.visibility = View.GONE
        }
    }

    /**
     * Loads and displays the banner ad at the specified y position.
     * If yPosition is set to -1, the banner will be placed at the bottom of the screen and centered horizontally.
     * If yPosition is set to 0, the banner will be placed at the top of the screen and centered horizontally.
     * If yPosition is greater than 0, the banner will be placed at the specified position
     *
     * @param view The `Banner` ad view to be displayed.
     * @param yPosition The y position of the banner, use 0 / -1 for top / bottom of the screen respectively.
     */
    fun loadAndShowBannerAd(view: Banner, yPosition: Int) {
        activity.runOnUiThread {
            // Clear current banner view
            rootView.removeAllViews()
            // Add new banner view to the root view (without any position)
            rootView.addView(view)
            // This already runs on the UI thread, and runOnUiThread runs such work at once, so the
            // banner is positioned in the same pass.
            showBannerAd(yPosition)
        }
    }

    // Current underlying top Activity we attach banners to
    private val activity: Activity get() = activityProvider()
    /**
     * The overlay is built from whichever activity is current on first access and is reused after
     * that, even if the provider later returns another activity. It starts hidden, and being
     * non-clickable it does not itself claim touches.
     */
    private val rootView: FrameLayout by lazy {
        FrameLayout(activity).apply {
            visibility = View.GONE
            isClickable = false
        }
    }
    private val isInitialized = AtomicBoolean(false)

    companion object {
        private const val TAG = "UnityBannerManager"
        // The offsets -1 and 0 are reserved, and positive values are pixel margins from the top.
        private const val POSITION_BOTTOM = -1
        private const val POSITION_TOP = 0
    }

}
