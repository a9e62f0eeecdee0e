package io.privonor.wave.sentry.model

import f4.I_2

/**
 * A missing "values" key gives an empty list instead of failing.
 */
@I_2
data class SentryBreadcrumbs(val values: List<SentryBreadcrumbValue> = emptyList())
