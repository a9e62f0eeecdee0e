/*
 * Holds one stack: an id, required purpose ids, optional special feature ids, name and
 * description.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stack(
    val id: Int,
    val purposes: List<Int>,
    val specialFeatures: List<Int>?,
    val name: String,
    val description: String,
)
