package io.privonor.wave.dsp.domain.fullscreen

import com.squareup.moshi.JsonClass

/**
 * All three fields are required; the adapter rejects a missing or null value.
 */
@JsonClass(generateAdapter = true)
data class InstallPromptModel(
    /**
     * URL from which the template can be downloaded
     */
    val templateUrl: String,
    val downloadedTemplatePath: String,
    val params: String
)
