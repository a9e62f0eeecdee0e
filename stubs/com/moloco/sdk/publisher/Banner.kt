/*
 * Stand-in for the Moloco SDK's banner view (the ad network's SDK is not part of this project):
 * a solid placeholder of the banner's size. Attached to a window while loaded, it reports its
 * impression to the show listener, and the player clicks it on the next turn of the main looper;
 * destroy removes it from its parent.
 */
package com.moloco.sdk.publisher

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout

class Banner internal constructor(context: Context, widthDp: Int, heightDp: Int) : FrameLayout(context), AdLoad {
    internal var loadedAd: MolocoAd? = null
    private var adShowListener: MolocoAdapterBannerListener? = null

    init {
        val density = context.resources.displayMetrics.density
        minimumWidth = (widthDp * density).toInt()
        minimumHeight = (heightDp * density).toInt()
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32))
    }

    fun setAdShowListener(listener: MolocoAdapterBannerListener?) {
        adShowListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadedAd?.let {
            adShowListener?.onAdShowSuccess(it)
            Handler(Looper.getMainLooper()).post { adShowListener?.onAdClicked(it) }
        }
    }

    fun destroy() {
        loadedAd = null
        (parent as? ViewGroup)?.removeView(this)
    }
}
