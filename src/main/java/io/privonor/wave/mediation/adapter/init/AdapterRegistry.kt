/*
 * Holds the adapter manifest, a privacy listener that defaults to a no-op, a bid info provider and
 * a mutable map of adapters keyed by ad type. register stores an adapter only when its own type
 * matches the given key, and returns the registry so calls can be chained.
 */
package io.privonor.wave.mediation.adapter.init

import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.Adapter
import io.privonor.wave.mediation.adapter.AdapterBidInfoProvider
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreferenceListener
import io.privonor.wave.util.SdkLogger

class AdapterRegistry(
    val adapterManifest: AdapterManifest,
    val privacyPreferenceListener: AdapterPrivacyPreferenceListener = AdapterPrivacyPreferenceListener { },
    val bidInfoProvider: AdapterBidInfoProvider
) {
    val adapters: MutableMap<AdType, Adapter> = mutableMapOf()

    fun register(type: AdType, adapter: Adapter): AdapterRegistry {
        if (type != adapter.type) {
            SdkLogger.log(
                "Provided adapter in registry does not have a valid type, " +
                        "Expected: $type, Provided: ${adapter.type}",
            )
            // A mismatch is logged and ignored, leaving any earlier adapter for that type in
            // place.
            return this
        }
        // A later matching adapter for the same type replaces the earlier one.
        adapters[type] = adapter
        return this
    }
}
