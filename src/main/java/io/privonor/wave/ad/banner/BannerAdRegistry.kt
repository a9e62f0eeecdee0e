/*
 * Keeps each placement's banner state in concurrent maps and moves work between threads: load and
 * attachListener start a DSP request; BannerListenerAdapter takes the result onto the main thread,
 * swaps the view and notifies the app, then asks the registry to schedule the next refresh. show,
 * hide and destroy touch views only inside uiExecutor, and BannerContainerManager decides which
 * view group holds each placement's banner.
 */
package io.privonor.wave.ad.banner

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.adapter.DspBannerAdapter
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.exceptions.PrivonorBannerException
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.sdk.LoadBannerAdFailedAction
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The banners by placement id: each has a session (its activity and banner view), a listener, a
 * config and a container. Loads go through the DSP banner adapter; while auto refresh is started
 * and not stopped, a loaded banner is loaded again after the refresh rate that the server sent (only
 * the latest scheduled refresh of a placement runs, so a start after a stop keeps that rate).
 */
class BannerAdRegistry {
    val containerManager = BannerContainerManager()
    val bannerListeners: MutableMap<String, PrivonorBannerAdListener> = ConcurrentHashMap()
    val bannerConfigs: MutableMap<String, PrivonorBannerConfig> = ConcurrentHashMap()
    val bannerSessions: MutableMap<String, BannerSession> = ConcurrentHashMap()
    /**
     * A placement in this set gets no refresh even while started; startAutoRefresh takes it out
     * again.
     */
    val autoRefreshStopped: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val autoRefreshStarted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val pendingRefreshes: MutableMap<String, Any> = ConcurrentHashMap()

    fun load(placementId: String, listener: PrivonorBannerAdListener?, activity: Activity, config: PrivonorBannerConfig) {
        // A blank id (empty or whitespace) stops here: the error goes to Sentry and, on the main
        // thread, to the listener, and no state is stored.
        if (placementId.isBlank()) {
            val exception = PrivonorBannerException("Placement Id is missing")
            ServiceLocator.sentryClient.value.report("MISSING_PLACEMENT_ID", exception, null, emptyMap())
            uiExecutor(LoadBannerAdFailedAction(listener = listener, exception = exception))
            return
        }
        // A null listener leaves any listener stored by an earlier load in place.
        listener?.also { bannerListeners[placementId] = it }
        bannerConfigs[placementId] = config
        // The first load of a placement creates its session and adapter; a later load reuses both
        // and only requests again, with the config just stored.
        if (!bannerSessions.containsKey(placementId)) {
            bannerSessions[placementId] = BannerSession(activity = activity)
            attachListener(placementId, BannerListenerAdapter(activity))
        } else {
            request(placementId)
        }
    }

    fun attachListener(placementId: String, adapter: BannerListenerAdapter) {
        // Set before the request, because the adapter's callbacks read this lateinit id.
        adapter.placementId = placementId
        bannerSessions[placementId]?.listenerAdapter = adapter
        request(placementId)
    }

    private fun request(placementId: String) {
        // With no session, or with no listener adapter (the elvis return in the argument list),
        // loadAd is never called.
        val session = bannerSessions[placementId] ?: return
        val size = (bannerConfigs[placementId] ?: PrivonorBannerConfig()).bannerSize
        DspServiceLocator.bannerAdapter.loadAd(
            placementId,
            MediationAdLoadConfiguration.Banner(placementId, placementId, "", bannerSize = size),
            session.activity,
            session.listenerAdapter ?: return,
        )
    }

    internal fun onLoaded(placementId: String) {
        // Schedules only while the placement is started and not stopped; without a
        // DspBannerAdapter, or when it gives no rate, the delay is 30 seconds.
        if (placementId !in autoRefreshStarted || placementId in autoRefreshStopped) return
        val seconds = (DspServiceLocator.bannerAdapter as? DspBannerAdapter)?.refreshRateSeconds(placementId) ?: DEFAULT_REFRESH_SECONDS
        // Example: a load at t=0 with rate 30 stores token A and schedules for t=30; a restart at
        // t=10 stores token B, so the t=30 task finds B rather than A and does nothing, and B's
        // task requests at t=40.
        val refresh = Any().also { pendingRefreshes[placementId] = it }
        cpuExecutor(seconds, TimeUnit.SECONDS) {
            // The started and stopped checks run again when the task fires, so a stop or a destroy
            // during the delay cancels the request.
            if (pendingRefreshes[placementId] === refresh && placementId in autoRefreshStarted && placementId !in autoRefreshStopped) request(placementId)
        }
    }

    fun show(placementId: String) {
        val session = bannerSessions[placementId] ?: return
        val config = bannerConfigs[placementId] ?: PrivonorBannerConfig()
        uiExecutor {
            // Before the first load finishes there is no banner, so this show does nothing.
            val banner = session.banner ?: return@uiExecutor
            val container = containerManager.containerFor(placementId, session.activity, config)
            // Android rejects adding a view that already has a parent, so a repeat show only makes
            // the container visible again.
            if (banner.parent == null) container.addView(banner)
            container.visibility = View.VISIBLE
        }
    }

    fun hide(placementId: String) {
        // The banner stays attached and loaded; a later show only makes the container visible
        // again.
        uiExecutor { containerManager.containers[placementId]?.visibility = View.GONE }
    }

    fun destroy(placementId: String) {
        // With the session gone, a late load result is dropped in onAdLoaded and a scheduled
        // refresh requests nothing.
        val session = bannerSessions.remove(placementId) ?: return
        val listener = bannerListeners.remove(placementId)
        bannerConfigs.remove(placementId)
        autoRefreshStarted.remove(placementId)
        DspServiceLocator.bannerAdapter.destroy(placementId)
        uiExecutor {
            containerManager.remove(placementId, session)
            // The app hears onBannerAdDismissed only after the views are detached.
            listener?.onBannerAdDismissed()
        }
    }

    fun startAutoRefresh(placementId: String) {
        // remove returns true only if the placement had been stopped.
        val restarted = autoRefreshStopped.remove(placementId)
        // Example: a first call with a banner loaded adds the id and schedules a refresh; a second
        // call with nothing stopped schedules nothing, so refreshes don't pile up. With no banner
        // yet, the next onAdLoaded schedules it.
        if ((autoRefreshStarted.add(placementId) || restarted) && bannerSessions[placementId]?.banner != null) onLoaded(placementId)
    }

    private companion object {
        const val DEFAULT_REFRESH_SECONDS = 30L
    }
}

/** A placement's activity, its listener adapter and the banner view it shows. */
class BannerSession(val activity: Activity) {
    /**
     * Null until attachListener sets it; request does nothing while it is null.
     */
    var listenerAdapter: BannerListenerAdapter? = null
    /**
     * Written inside uiExecutor blocks, and read by startAutoRefresh on whatever thread calls it.
     */
    @Volatile
    var banner: View? = null
}

/** Where each placement's banner is shown: the app's PrivonorBannerLayout, or a frame at the configured position. */
class BannerContainerManager {
    val containers: MutableMap<String, ViewGroup> = ConcurrentHashMap()

    fun containerFor(placementId: String, activity: Activity, config: PrivonorBannerConfig): ViewGroup =
        containers.getOrPut(placementId) {
            // The size is in dp, so it is scaled to pixels: a 320x50 banner at density 2.0 gives a
            // 640x100 frame.
            val density = activity.resources.displayMetrics.density
            // Any position other than TOP puts the frame at the bottom.
            val gravity = if (config.bannerPosition == PrivonorBannerPosition.TOP) Gravity.TOP else Gravity.BOTTOM
            FrameLayout(activity).also {
                activity.addContentView(
                    it,
                    FrameLayout.LayoutParams(
                        (config.bannerSize.width * density).toInt(),
                        (config.bannerSize.height * density).toInt(),
                        gravity or Gravity.CENTER_HORIZONTAL,
                    ),
                )
            }
        }

    fun remove(placementId: String, session: BannerSession) {
        val banner = session.banner
        (banner?.parent as? ViewGroup)?.removeView(banner)
        val container = containers.remove(placementId)
        // Only frames that containerFor made are detached; an app's PrivonorBannerLayout stays in
        // its own hierarchy.
        if (container !is PrivonorBannerLayout) (container?.parent as? ViewGroup)?.removeView(container)
        session.banner = null
    }
}

/** Makes the app's layout the container of a placement's banner (on the main thread). */
class BannerLoadTask(
    private val containerManager: BannerContainerManager,
    private val placementId: String,
    private val layout: ViewGroup,
) : () -> Unit {
    override fun invoke() {
        // containerFor builds a frame only when no entry exists, so the app's layout is used by
        // every show after this runs.
        containerManager.containers[placementId] = layout
    }
}

/** Hands the DSP adapter's banner events to the placement's session and listener, on the main thread. */
class BannerListenerAdapter(private val activity: Activity) : MediationAdLoadListener.Banner {
    lateinit var placementId: String
    private val registry get() = ServiceLocator.bannerAdManager.value

    override fun onAdLoaded(view: View) {
        uiExecutor {
            // A destroyed placement has no session, so a late result is dropped here.
            val session = registry.bannerSessions[placementId] ?: return@uiExecutor
            // When the old banner is on screen, the new view takes its place in the same
            // container, so a refresh appears without another show; otherwise the new view waits
            // for show.
            val old = session.banner
            session.banner = view
            (old?.parent as? ViewGroup)?.let { container ->
                container.removeView(old)
                container.addView(view)
            }
            registry.bannerListeners[placementId]?.onBannerAdLoaded()
        }
        // onLoaded decides whether the next refresh is scheduled.
        cpuExecutor { registry.onLoaded(placementId) }
    }

    override fun onAdShown() {
        uiExecutor { registry.bannerListeners[placementId]?.onBannerAdShown() }
    }

    override fun onAdClicked() {}

    override fun onAdLoadFailed(exception: AdapterAdLoadFailureException) {
        // A failed load never reaches onLoaded, so no refresh is scheduled from it.
        uiExecutor { registry.bannerListeners[placementId]?.onBannerAdLoadFailed(exception) }
    }
}
