/*
 * Reads the current fullscreen session once, at construction, and derives the screen's observables
 * from it. The constructor also sets up the countdown: a VAST ad with a positive media duration
 * gets one queued on adTimer, and any other ad with a session completes at once. The tracking
 * helpers read the ad kept in adData. ViewState reads the state observable and falls back to
 * ErrorState.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview

import android.content.Context
import android.graphics.PointF
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAdData
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAdFormat
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.AdViewState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ErrorState
import java.util.concurrent.atomic.AtomicReference

/**
 * The ad screen's state: the ad of the current show, its view state, its countdown (the video's
 * length; none for an MRAID page) and what the screen observes. The countdown starts at once; at
 * its end the ad is complete.
 */
internal class WaveAdViewModel(context: Context) {
    val session = DspServiceLocator.fullscreenSession.get()
    val adData = AtomicReference<FullscreenAdData?>(session?.adData)
    val callbacks = AdObservable<AdEvent>()
    val updates = AdObservable<Int>()
    /**
     * Without a session, a fresh observable created with ErrorState is used.
     */
    val stateChanges = session?.stateChanges ?: AdObservable<AdViewState>(ErrorState)
    val visibilityChanges = AdObservable<Boolean>()
    val loadingChanges = AdObservable<Boolean>()
    val errorChanges = AdObservable<Exception>()
    val viewState = ViewState()
    var isResumeTracked = false
    val adTimer = AdTimer()

    init {
        val seconds = (session?.adData as? FullscreenAd.Vast)?.vastModel?.pickedMediaFile?.duration ?: 0
        if (seconds > 0) {
            updates.post(seconds)
            visibilityChanges.post(true)
            // For 3 seconds, 3 is posted now, then tasks post 2 and 1, and the task for 0 ends the
            // countdown.
            for (left in seconds - 1 downTo 0) {
                adTimer.tasks += { if (left > 0) updates.post(left) else onCountdownEnd() }
            }
            adTimer.start()
        } else if (session != null) {
            onCountdownEnd()
        }
    }

    private fun onCountdownEnd() {
        visibilityChanges.post(false)
        callbacks.post(AdEvent.COMPLETE)
    }

    fun trackingUrls(event: String): List<String> =
        (adData.get() as? FullscreenAd.Vast)?.vastModel?.trackingUrls?.get(event).orEmpty()

    /**
     * The keys are placementId (only when ad data is set), state (the class's simple name, such as
     * ErrorState) and value (its toString, only when not null).
     */
    fun trackingExtras(value: Any?): Map<String, String> = buildMap {
        adData.get()?.let { put("placementId", it.placementId) }
        put("state", viewState.state.javaClass.simpleName)
        value?.let { put("value", it.toString()) }
    }

    inner class ViewState {
        val state: AdViewState get() = stateChanges.value ?: ErrorState
        val closeButtonPosition = AtomicReference(PointF())

        fun adType(): FullscreenAdFormat? = adData.get()?.format
    }
}
