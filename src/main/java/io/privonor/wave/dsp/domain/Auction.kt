/*
 * Identifies an auction by id, bid and impression, and exchangeName is optional.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Auction(
    val id: String,
    val bidId: String,
    val impressionId: String,
    val exchangeName: String? = null,
)
