/*
 * A FrameLayout that hosts a banner for one placement id and size, taken from XML attributes or
 * from setters. load checks both on the calling thread, then on the CPU executor stores a wrapping
 * listener and config in the shared banner registry, adds a session once per id, and posts a load
 * task to the UI executor. The loaded flag, set when the wrapped listener reports success, blocks
 * the setters until destroy clears it. Show, hide, auto-refresh and destroy each pass the current
 * placement id to the registry on the CPU executor and do nothing when no id is set.
 */
package io.privonor.wave.sdk.banner.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import io.privonor.wave.R
import io.privonor.wave.ad.banner.BannerAdRegistry
import io.privonor.wave.ad.banner.BannerListenerAdapter
import io.privonor.wave.ad.banner.BannerLoadTask
import io.privonor.wave.ad.banner.BannerSession
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.exceptions.PrivonorBannerException
import io.privonor.wave.ext.findActivity
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor
import io.privonor.wave.util.logWarning

class PrivonorBannerLayout : FrameLayout {

    private var placementId: String? = null
    /**
     * Stays null when the attribute is absent or holds an index that fromStyleableInt does not
     * map.
     */
    private var bannerSize: PrivonorBannerSize? = null
    private var loaded: Boolean = false

    /**
     * Every access is inside a cpuExecutor block, so the service locator is first resolved off the
     * calling thread and never during inflation.
     */
    private val bannerAdService: BannerAdRegistry by lazy { ServiceLocator.bannerAdManager.value }

    /**
     * Each constructor runs the same attribute read, so code-built and inflated layouts share one
     * setup path.
     */
    constructor(context: Context) : super(context) { applyAttributes(context, null, 0, 0) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { applyAttributes(context, attrs, 0, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { applyAttributes(context, attrs, defStyle, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) { applyAttributes(context, attrs, defStyle, defStyleRes) }


    internal fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PrivonorBannerLayout,
            defStyle,
            defStyleRes
        ).apply {
            // The finally block returns the TypedArray even if a read throws.
            try {
                placementId = getString(R.styleable.PrivonorBannerLayout_placementId)
                // Reading only when hasValue is true keeps bannerSize null for a missing attribute
                // instead of taking getInt's fallback of 1, which would map to MREC.
                if (hasValue(R.styleable.PrivonorBannerLayout_bannerSize)) {
                    bannerSize = PrivonorBannerSize.fromStyleableInt(
                        getInt(
                            R.styleable.PrivonorBannerLayout_bannerSize,
                            1
                        )
                    )
                }
            } finally {
                recycle()
            }
        }
    }


    /**
     * After a successful load the new id is dropped with a warning; destroy must reset loaded
     * first.
     */
    fun setBannerPlacementId(bannerPlacementId: String) {
        if (loaded) {
            logWarning("Configuration change is not possible since the banner layout is already loaded with an ad. To make the changes, you need to call the `destroy` method first.", null)
        } else {
            placementId = bannerPlacementId
        }
    }

    fun setBannerSize(bannerSize: PrivonorBannerSize) {
        if (loaded) {
            logWarning("Configuration change is not possible since the banner layout is already loaded with an ad. To make the changes, you need to call the `destroy` method first.", null)
        } else this.bannerSize = bannerSize
    }

    /**
     * JvmOverloads gives Java callers a no-argument load().
     */
    @JvmOverloads
    fun load(listener: PrivonorBannerAdListener? = null) {
        val mContext = context ?: return
        // With no reachable Activity the call returns silently and the listener is never told.
        val mActivity: Activity = mContext.findActivity() ?: return
        val id = placementId
        val size = bannerSize
        // These checks run on the calling thread, so the failure callbacks arrive there and
        // nothing is registered.
        if (id.isNullOrBlank()) {
            listener?.onBannerAdLoadFailed(PrivonorBannerException("Make sure you set the placementId in the xml layout or call setBannerPlacementId(placementId)"))
            return
        }
        if (size == null) {
            listener?.onBannerAdLoadFailed(PrivonorBannerException("Make sure you set the bannerSize in the xml layout or call setBannerSize(PrivonorBannerSize)"))
            return
        }
        // id and size were captured above, so a later setter call cannot change this load.
        cpuExecutor {
            val service = bannerAdService
            val config = PrivonorBannerConfig(size)
            // Wraps the caller's listener so success sets loaded before forwarding; a null
            // listener still gets the flag set, and other callbacks pass straight through.
            val adListener = object : PrivonorBannerAdListener {
                override fun onBannerAdDismissed() { listener?.onBannerAdDismissed() }
                override fun onBannerAdLoadFailed(exception: Exception) { listener?.onBannerAdLoadFailed(exception) }
                override fun onBannerAdLoaded() {
                    loaded = true
                    listener?.onBannerAdLoaded()
                }
                override fun onBannerAdShown() { listener?.onBannerAdShown() }
            }
            with(service) {
                val loadTask = BannerLoadTask(containerManager, id, this@PrivonorBannerLayout)
                // Listener and config are stored by placement id, so a second layout loading the
                // same id replaces the first one's entries.
                uiExecutor(loadTask)
                bannerListeners[id] = adListener
                bannerConfigs[id] = config
                // A session and listener adapter are created only on the first load of an id;
                // later loads reuse them, even from a different Activity.
                if (!bannerSessions.containsKey(id)) {
                    bannerSessions[id] = BannerSession(mActivity)
                    attachListener(id, BannerListenerAdapter(mActivity))
                }
            }
        }
    }

    /**
     * Unlike startAutoRefresh, this adds the id directly to the registry's autoRefreshStopped
     * collection.
     */
    fun stopAutoRefresh() {
        placementId?.let {
            cpuExecutor {
                bannerAdService.autoRefreshStopped.add(it)
            }
        }
    }

    fun startAutoRefresh() {
        placementId?.let {
            cpuExecutor {
                bannerAdService.startAutoRefresh(it)
            }
        }
    }

    /**
     * Registry calls run on the CPU executor, so they may finish after these methods return.
     */
    fun show() {
        placementId?.let {
            cpuExecutor {
                bannerAdService.show(placementId = it)
            }
        }
    }


    fun hide() {
        placementId?.let {
            cpuExecutor {
                bannerAdService.hide(placementId = it)
            }
        }
    }

    /**
     * loaded is cleared at once on the calling thread, freeing the setters, while the registry
     * destroy runs later; with no placement id even the flag is left unchanged.
     */
    fun destroy() {
        placementId?.let {
            loaded = false
            cpuExecutor {
                bannerAdService.destroy(placementId = it)
            }
        }
    }
}
