package io.privonor.wave.dsp.domain.fullscreen.show

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAdData
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.AdObservable
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.hitTrackingUrls
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.AdViewState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ClosedState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ErrorState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.MraidState
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdStateListener

/**
 * One show of a fullscreen ad: the ad that the ad screen renders and the adapter's state listener,
 * which hears the show, the reward (once the ad completed), the close or the failure, each once.
 */
internal class FullscreenAdSession(val adData: FullscreenAdData, val listener: MediationAdStateListener) {
    val stateChanges = AdObservable<AdViewState>(MraidState)
    @Volatile
    var isCompleted = false
        private set

    private val isOver get() = stateChanges.value == ClosedState || stateChanges.value == ErrorState

    fun complete() {
        if (isCompleted || isOver) return
        isCompleted = true
        (listener as? MediationAdStateListener.VideoRewarded)?.onUserRewarded()
    }

    /** A click on the creative: its click tracker, then the listener hears it. */
    fun click() {
        if (isOver) return
        hitTrackingUrls(listOfNotNull(adData.privonorClickUrl))
        listener.onAdClicked()
    }

    fun close() {
        if (isOver) return
        stateChanges.post(ClosedState)
        listener.onAdClosed()
    }

    fun fail(e: Exception) {
        if (isOver) return
        stateChanges.post(ErrorState)
        listener.onAdShowFailed(AdapterAdShowFailureException(e.message ?: e.toString(), e))
    }
}
