/*
 * Holds the enabled flag and timeout read from a response. createdAt is excluded from JSON and
 * defaults to construction time.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryResponse(
    @Json(name = "Enabled")
    val enabled : Boolean,
    @Json(name = "Timeout")
    val timeout : Long,
    /**
     * Calculated when deserializing network response
     */
    @Json(ignore = true)
    val createdAt: Long = System.currentTimeMillis()
)
