package io.privonor.wave.sentry.model

import f4.I_2
import f4.m_2

import java.util.UUID

/**
 * Defaults are computed for each instance. eventId is a random UUID with its four dashes removed,
 * leaving 32 characters. timestamp is whole seconds, so 1999 ms gives 1.
 */
@I_2
class SentryEvent(
    @m_2(name = "message") val message: SentryMessage?,
    val metadata: SentryLevel?,
    val platform: String = "java",
    @m_2(name = "event_id")
    val eventId: String = UUID.randomUUID().toString()
        .replace("-", ""),
    val timestamp: Long = System.currentTimeMillis() / 1000,
    val sdk: SentrySdk = SentrySdk(),
    val release: String?,
    val environment: String?,
    val tags: Map<String, String> = HashMap(),
    @m_2(name = "server_name")
    val serverName: String?,
    val transaction: String?,
    @m_2(name = "breadcrumbs")
    val breadcrumbs: SentryBreadcrumbs?,
    @m_2(name = "exception")
    val exception: SentryEx?,
    @m_2(name = "user")
    val sentryUser: SentryUser,
    @m_2(name = "contexts")
    val sentryContexts: SentryContexts
)
