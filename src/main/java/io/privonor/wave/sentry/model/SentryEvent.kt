/*
 * Describes one event as a Moshi-serializable class whose defaults fill in the platform, a fresh
 * id, the current time, an SDK value and an empty tag map whenever callers omit them.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.util.UUID

/**
 * Each instance built without an eventId gets a new random UUID with dashes stripped, 32 hex
 * characters, and timestamp is whole seconds, so 5999 ms becomes 5.
 */
@JsonClass(generateAdapter = true)
class SentryEvent(
    @Json(name = "message") val message: SentryMessage?,
    val level: SentryLevel?,
    val platform: String = "java",
    @Json(name = "event_id")
    val eventId: String = UUID.randomUUID().toString()
        .replace("-", ""),
    val timestamp: Long = System.currentTimeMillis() / 1000,
    val sdk: SentrySdk = SentrySdk(),
    val logger: String?,
    val release: String?,
    val tags: Map<String, String> = HashMap(),
    @Json(name = "server_name")
    val serverName: String?,
    val environment: String?,
    @Json(name = "breadcrumbs")
    val breadcrumbs: SentryBreadcrumbs?,
    @Json(name = "exception")
    val exception: SentryEx?,
    @Json(name = "user")
    val user: SentryUser,
    @Json(name = "contexts")
    val contexts: SentryContexts
)
