package io.privonor.wave.dsp.domain.fullscreen.show.ui

import android.view.View
import android.view.ViewGroup
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.AdEvent
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.AdViewState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ClosedState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.CompanionState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ErrorState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.MraidState

/** The ad completed (its countdown ended): a rewarded show earns its reward. */
internal class CallbackHandler(private val activity: WaveAdViewActivity) : (AdEvent) -> Unit {
    override fun invoke(event: AdEvent) {
        if (event == AdEvent.COMPLETE) DspServiceLocator.fullscreenSession.get()?.complete()
    }
}

/** The seconds left in the countdown. */
internal class UpdateHandler(private val activity: WaveAdViewActivity) : (Int) -> Unit {
    override fun invoke(secondsLeft: Int) {
        val countdown = activity.binding.countdownClose
        countdown.progressTextView?.text = secondsLeft.toString()
        countdown.progressBarView?.progress = secondsLeft
    }
}

/**
 * The creative is shown (the video plays, or the MRAID page loads; a tap on the video or a link of the
 * page is a click); a closed or failed ad ends the screen.
 */
internal class StateChangeHandler(private val activity: WaveAdViewActivity) : (AdViewState) -> Unit {
    private val onError = ErrorChangeHandler(activity)

    override fun invoke(state: AdViewState) {
        val ad = DspServiceLocator.fullscreenSession.get()?.adData
        when (state) {
            MraidState -> when (ad) {
                is FullscreenAd.Vast -> activity.binding.vastPlayer.apply {
                    setOnClickListener { DspServiceLocator.fullscreenSession.get()?.click() }
                    play(ad.videoUrl ?: ad.vastModel.pickedMediaFile.value, onError)
                }
                is FullscreenAd.MRAID -> DspServiceLocator.mraidController.value.show(activity, activity.binding.root, ad, onError)
                else -> {}
            }
            CompanionState -> activity.binding.vastPlayer.stop()
            ErrorState, ClosedState -> activity.finish()
        }
    }
}

/** The countdown shows while it runs. */
internal class VisibilityChangeHandler(private val activity: WaveAdViewActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.countdownClose.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** While the MRAID page loads, the countdown's bar spins. */
internal class LoadingChangeHandler(private val activity: WaveAdViewActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        activity.binding.countdownClose.progressBarView?.isIndeterminate = loading
    }
}

/** The creative failed: the show fails and the screen ends. */
internal class ErrorChangeHandler(private val activity: WaveAdViewActivity) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        DspServiceLocator.fullscreenSession.get()?.fail(e)
    }
}

/** Moves the view in from the start edge by the inset. */
internal fun View.applyStartInsetTo(inset: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart = inset; layoutParams = it }
}

/** Moves the view in from the end edge by the inset. */
internal fun View.applyEndInsetTo(inset: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginEnd = inset; layoutParams = it }
}
