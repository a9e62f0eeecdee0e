package io.privonor.programmatic.sdk

import androidx.annotation.Keep

/**
 * Class that represents an impression of an ad
 */
@Keep
data class PrivonorAdImpression(
    val userId: String,
    val placementId: String,
    val adUnit: String,
    val adNetwork: String,
    val revenue: Double?
) {
    /**
     * Currency is only set when a revenue value is present.
     */
    val currency = if (revenue != null) "USD" else null
    val appId = ""
    val type = adUnit
    val bidderName = adNetwork
}
