/*
 * Wraps a breadcrumb list, which is empty when not given.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryBreadcrumbs(val values: List<SentryBreadcrumbValue> = emptyList())
