/*
 * Value type for one urls entry of Vendor, marked for Moshi adapter generation.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VendorURL(
  val langId: String,
  val privacy: String,
  val legIntClaim: String?,
)
