package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state

/** What the ad screen shows: the creative (video or MRAID page), the end card, an error, or nothing any more. */
sealed class AdViewState

object MraidState : AdViewState()

object CompanionState : AdViewState()

object ErrorState : AdViewState()

object ClosedState : AdViewState()
