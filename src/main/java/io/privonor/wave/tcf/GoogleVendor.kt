/*
 * Holds one vendor entry; enabled is mutable and defaults to false.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleVendor(
    val id: Int,
    val name: String,
    val pp: String,
    val otherPartnerId: Int?,
    var enabled: Boolean = false
)
