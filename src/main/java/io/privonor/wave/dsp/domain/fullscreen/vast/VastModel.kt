/*
 * Groups string lists keyed by string, the picked media file and impression strings, all required,
 * with optional clicks, companion and verifications.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VastModel(
    val trackingUrls: Map<String, List<String>>,
    val pickedMediaFile: VastMediaFile,
    val impressions: List<String>,
    val videoClicks: VideoClicks?,
    val companion: VastCompanion?,
    val verifications: List<Verification>?,
)
