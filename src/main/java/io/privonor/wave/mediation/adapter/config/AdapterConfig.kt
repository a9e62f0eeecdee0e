/*
 * Holds one ad network's adapter settings for Moshi. Every field except manifest has a default,
 * and timeout falls back to DEFAULT_INIT_TIMEOUT.
 */
package io.privonor.wave.mediation.adapter.config

import com.squareup.moshi.JsonClass
import io.privonor.wave.mediation.AdapterManifest

@JsonClass(generateAdapter = true)
internal data class AdapterConfig(
    val manifest: AdapterManifest,
    val appId: String? = null,
    val extra: String? = null,
    val timeout: Long = DEFAULT_INIT_TIMEOUT
) {
    companion object {
        const val DEFAULT_INIT_TIMEOUT = 60000L
    }
}
