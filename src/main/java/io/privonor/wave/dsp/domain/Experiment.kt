/*
 * Experiment group, name and type, all nullable, with type defaulting to null.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Experiment(
    val group: String?,
    val name: String?,
    val type:String? = null,
)
