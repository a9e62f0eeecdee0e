package io.privonor.wave.sentry.model

import f4.I_2

/**
 * All three contexts are required, and none has a default or accepts null.
 */
@I_2
data class SentryContexts(
    val device: SentryDeviceContext,
    val os: SentryOsContext,
    val app: SentryAppContext,
)
