/*
 * Stores a hash with its creation time, defaulting to now, and a timeout.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SentryHashCache(
    val hash: String,
    val createdAt: Long = System.currentTimeMillis(),
    val timeout: Long,
)
