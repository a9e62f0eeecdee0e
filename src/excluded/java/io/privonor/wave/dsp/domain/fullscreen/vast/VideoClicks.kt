package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.I_2

/**
 * clickThrough may be null, but both lists are required.
 */
@I_2
data class VideoClicks(
	val clickThrough: String?,
	val clickTrackings: List<String>,
	val customClicks: List<String>,
)
