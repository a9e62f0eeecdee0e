/*
 * Carries the optional app id and extra string plus the required privacy preference for adapter
 * initialization.
 */
package io.privonor.wave.mediation.adapter.init

import io.privonor.wave.mediation.adapter.AdapterPrivacyPreference

internal data class AdapterInitializationConfig(
    val appId: String? = null,
    val extra: String? = null,
    val privacyPreference: AdapterPrivacyPreference
)
