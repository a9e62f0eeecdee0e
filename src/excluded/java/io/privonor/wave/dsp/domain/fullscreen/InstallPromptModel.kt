package io.privonor.wave.dsp.domain.fullscreen

import f4.I_2

/**
 * All three fields are required; the adapter rejects a missing or null value.
 */
@I_2
data class InstallPromptModel(
    /**
     * URL from which the template can be downloaded
     */
    val templateUrl: String,
    val downloadedTemplatePath: String,
    val params: String
)
