/*
 * Moshi-serializable holder for a list of adapter configurations.
 */
package io.privonor.wave.mediation.adapter.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AdaptersConfigWrapper(
    val configs: List<AdapterConfig>
)
