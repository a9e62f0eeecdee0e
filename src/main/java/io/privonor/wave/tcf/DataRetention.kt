/*
 * Retention record whose standard value and both per-key maps may be null.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataRetention(
    val stdRetention: Int?,
    val purposes: Map<String, Int>?,
    val specialPurposes: Map<String, Int>?
)
