/*
 * Holds a nullable click-through target plus two required lists of click strings.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoClicks(
	val clickThrough: String?,
	val clickTrackings: List<String>,
	val customClicks: List<String>,
)
