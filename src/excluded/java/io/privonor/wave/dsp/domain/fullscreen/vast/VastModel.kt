package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.I_2

/**
 * No property has a default, so parsing always calls this constructor directly.
 */
@I_2
data class VastModel(
    val trackingUrls: Map<String, List<String>>,
    val pickedMediaFile: VastMediaFile,
    val impressions: List<String>,
    val videoClicks: VideoClicks?,
    val companion: VastCompanion?,
    val verifications: List<Verification>?,
)
