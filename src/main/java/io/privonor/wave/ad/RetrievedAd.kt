/*
 * Stores an ad response with its creation time and checks whether the bid has expired.
 */
package io.privonor.wave.ad

import com.squareup.moshi.JsonClass
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

@JsonClass(generateAdapter = true)
data class RetrievedAd(
    val response: RequestAdResponse,
    val createdAt: Long
) {
    val isExpired: Boolean
        get() {
            // exp in seconds becomes millis; a null or non-positive exp never expires, e.g. exp 30
            // expires after 30000 ms.
            val expirationTimeInMillis = response.bid_response.exp
                ?.times(1000)
                ?.takeIf { it > 0 }
                ?: return false

            return (System.currentTimeMillis() - createdAt) > expirationTimeInMillis
        }
}
