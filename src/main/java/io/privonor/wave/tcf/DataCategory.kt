package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

/**
 * All three properties are required. A missing or null one is rejected when reading.
 */
@JsonClass(generateAdapter = true)
data class DataCategory(
    val id: Int,
    val name: String,
    val description: String
)
