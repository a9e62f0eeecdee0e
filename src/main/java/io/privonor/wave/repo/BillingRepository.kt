/*
 * Wraps a pending billing notify request with an optional ad revenue, serializable to JSON through
 * Moshi.
 */
package io.privonor.wave.repo

import com.squareup.moshi.JsonClass
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest

class BillingRepository {
    @JsonClass(generateAdapter = true)
    data class PendingRequestInfo(
        val request: NotifyRequest,
        val adRevenue: Double? = null
    )
}
