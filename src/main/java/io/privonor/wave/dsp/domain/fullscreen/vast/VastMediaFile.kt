/*
 * Describes one media file, with a required value, bitrate, width, height and two scaling flags,
 * optional string attributes, and two mutable fields, mediaLocalPath and duration, that default to
 * null and 0.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VastMediaFile(
    val value: String,
    val id: String?,
    val delivery: String?,
    val type: String?,
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val scalable: Boolean,
    val maintainAspectRatio: Boolean,
    val apiFramework: String?,
    var mediaLocalPath: String? = null,
    var duration: Int = 0,
)
