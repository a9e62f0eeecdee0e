package io.privonor.wave.sentry.model

import f4.I_2

/**
 * User sent with Sentry events.
 */
@I_2
data class SentryUser(
    val id: String,
    val username: String,
)
