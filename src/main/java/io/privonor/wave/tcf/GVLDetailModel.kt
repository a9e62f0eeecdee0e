/*
 * Entry with id, name, description and illustrations, plus mutable enabled and legIntEnabled flags
 * defaulting false.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GVLDetailModel(
    val id: Int,
    val name: String,
    val description: String,
    val illustrations: List<String>,
    var enabled: Boolean = false,
    var legIntEnabled: Boolean = false
)
