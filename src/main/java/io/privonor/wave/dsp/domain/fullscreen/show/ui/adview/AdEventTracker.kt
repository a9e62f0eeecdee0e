package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview

import android.content.Context
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.AdViewState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ErrorState
import io.privonor.wave.network.WaveApi
import io.privonor.wave.threading.ioExecutor
import io.privonor.wave.util.SdkLogger

/** The ad screen's events. */
enum class AdEvent { COMPLETE, CLOSE, ERROR }

/**
 * Tells the current show's listener and the ad's trackers what happened on the ad screen: the
 * impression (the impression trackers, then onAdShown), the view (the view URL), the close or the
 * error.
 */
internal class AdEventTracker(context: Context) {
    private val session get() = DspServiceLocator.fullscreenSession.get()

    fun trackImpression() {
        val session = session ?: return
        hitTrackingUrls(session.adData.impressionTrackers)
        session.listener.onAdShown()
    }

    fun trackView() {
        hitTrackingUrls(listOfNotNull(session?.adData?.privonorViewUrl))
    }

    fun eventFor(state: AdViewState): AdEvent = if (state == ErrorState) AdEvent.ERROR else AdEvent.CLOSE

    fun track(event: AdEvent) {
        val session = session ?: return
        when (event) {
            AdEvent.COMPLETE -> session.complete()
            AdEvent.CLOSE -> session.close()
            AdEvent.ERROR -> session.fail(IllegalStateException("The ad could not be shown"))
        }
    }
}

/** Calls each tracking URL on the io executor; a failed call is logged. */
internal fun hitTrackingUrls(urls: List<String>) = urls.forEach { url ->
    ioExecutor {
        try {
            WaveApi.hit(url)
        } catch (e: Exception) {
            SdkLogger.log("Tracking $url failed: $e")
        }
    }
}
