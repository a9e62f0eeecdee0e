package io.privonor.wave.tcf

import f4.I_2

/**
 * Only legIntClaim may be null. The adapter rejects null langId and privacy.
 */
@I_2
data class VendorURL(
  val langId: String,
  val privacy: String,
  val legIntClaim: String?,
)
