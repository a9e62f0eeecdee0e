package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

/**
 * User sent with Sentry events.
 */
@JsonClass(generateAdapter = true)
data class SentryUser(
    val id: String,
    val username: String,
)
