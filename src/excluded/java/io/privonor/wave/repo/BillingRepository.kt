package io.privonor.wave.repo

import f4.I_2
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest

class BillingRepository {
    /**
     * adRevenue defaults to null, so only request is required.
     */
    @I_2
    data class PendingRequestInfo(
        val request: NotifyRequest,
        val adRevenue: Double? = null
    )
}
