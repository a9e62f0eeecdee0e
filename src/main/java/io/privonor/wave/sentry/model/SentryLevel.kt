package io.privonor.wave.sentry.model

import com.squareup.moshi.Json

/**
 * Severity of a Sentry event or breadcrumb, written in lower case as Sentry reads it: warnings, and
 * fatal for an uncaught crash.
 */
enum class SentryLevel {
    @Json(name = "warning") WARNING,
    @Json(name = "fatal") FATAL,
}
