package io.privonor.wave.sentry.model

import com.squareup.moshi.Json

/**
 * Severity of a Sentry event or breadcrumb, written in lower case as Sentry reads it. The SDK
 * reports at one level only.
 */
enum class SentryLevel {
    @Json(name = "warning") WARNING,
}
