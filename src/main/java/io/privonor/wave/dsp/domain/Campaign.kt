/*
 * Campaign fields id, creativeId, appBundle and language, each of which may be null.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Campaign(
    val id: String?,
    val creativeId: String?,
    val appBundle: String?,
    val language: String?,
)
