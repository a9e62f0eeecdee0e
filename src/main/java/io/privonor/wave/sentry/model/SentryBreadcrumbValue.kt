/*
 * Holds one breadcrumb; timestamp defaults to the current Unix time in whole seconds, and data
 * defaults to an empty map.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryBreadcrumbValue(
    val timestamp: Long = System.currentTimeMillis() / 1000,
    val type: String,
    val category: String,
    val message: String,
    val data: Map<String, Any> = emptyMap(),
    val level: SentryLevel,
)
