/*
 * Vendor record of id, name and pp, with mutable enabled and isGoogle flags defaulting false.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalVendor(
    val id: Int,
    val name: String,
    val pp: String,
    var enabled: Boolean = false,
    val isGoogle: Boolean = false
)
