package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAdData

/** The ad screen opened: the ad's start trackers. */
internal class OpenTrackingTask(private val model: WaveAdViewModel) : () -> Unit {
    override fun invoke() = hitTrackingUrls(model.trackingUrls("start"))
}

/** The ad screen failed to open: the error trackers, an error report, and the show fails. */
internal class ErrorTrackingTask(private val model: WaveAdViewModel, private val e: Exception) : () -> Unit {
    override fun invoke() {
        hitTrackingUrls(model.trackingUrls("error"))
        ServiceLocator.sentryClient.value.report("AD_VIEW_ERROR", e, null, model.trackingExtras(null))
        model.session?.fail(e)
    }
}

internal class PauseTrackingTask(private val model: WaveAdViewModel, private val ad: FullscreenAdData) : () -> Unit {
    override fun invoke() {
        hitTrackingUrls(model.trackingUrls("pause"))
        model.session?.listener?.onAdPaused()
    }
}

internal class ResumeTrackingTask(private val model: WaveAdViewModel, private val ad: FullscreenAdData) : () -> Unit {
    override fun invoke() {
        hitTrackingUrls(model.trackingUrls("resume"))
        model.session?.listener?.onAdResumed()
        model.isResumeTracked = true
    }
}

/** The ad screen is gone: a show that was not closed yet is closed, and the show ends. */
internal class DestroyTrackingTask(private val model: WaveAdViewModel, private val ad: FullscreenAdData) : () -> Unit {
    override fun invoke() {
        val session = model.session ?: return
        session.close()
        DspServiceLocator.fullscreenSession.compareAndSet(session, null)
    }
}

/** A click on the ad screen: its trackers, then the listener hears it as a custom event. */
internal class ClickTrackingTask(
    private val model: WaveAdViewModel,
    private val ad: FullscreenAdData,
    private val urls: List<String>,
    private val label: String,
    private val extras: Map<String, String>,
) : () -> Unit {
    override fun invoke() {
        hitTrackingUrls(urls + model.trackingUrls(label.lowercase()))
        model.session?.listener?.onCustomEvent(label, urls, extras)
    }
}
