/*
 * Tracks an AdapterState for each pair of adapter manifest and ad type, and answers lookups from
 * it. registerEnabledAdapters first marks every ad type of each enabled manifest as
 * AdTypeAdapterNotAvailable. Afterwards, adapterInitialized overwrites only the types the registry
 * supplies with Available, while adapterInitializationFailed overwrites every type with
 * InitializationError. Adapters, credentials and bid info are only handed out from Available
 * entries. Because each write replaces the old value, registering after initialization would reset
 * Available entries.
 */
package io.privonor.wave.mediation.adapter

import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.init.AdapterInitializationException
import io.privonor.wave.mediation.adapter.init.AdapterRegistry

class AdapterStateHolder {

    /**
     * A later write for the same manifest and type pair replaces the earlier state.
     */
    private val adaptersState: MutableMap<Pair<AdapterManifest, AdType>, AdapterState> = mutableMapOf()

    internal fun adapterInitializationFailed(manifest: AdapterManifest, exception: AdapterInitializationException) {
        adaptersState += AdType.entries.map { type ->
            manifest to type to AdapterState.InitializationError(exception)
        }
    }

    /**
     * Types missing from registry.adapters keep their previous state, such as
     * AdTypeAdapterNotAvailable.
     */
    internal fun adapterInitialized(appId: String?, extraKey: String?, registry: AdapterRegistry) {
        adaptersState += registry.adapters.map { (type, adapter) ->
            (registry.adapterManifest to type) to AdapterState.Available(
                appId = appId,
                extraKey = extraKey,
                adapter = adapter,
                bidInfoProvider = registry.bidInfoProvider
            )
        }
    }

    internal fun getAdapter(manifest: AdapterManifest, type: AdType): Adapter? {
        val state = adaptersState[manifest to type] as? AdapterState.Available
        return state?.adapter
    }

    /**
     * Any state other than Available, including a missing entry, reports AdapterNotAvailable to
     * the listener right away.
     */
    internal fun getAdapterBidInfo(
        manifest: AdapterManifest,
        type: AdType,
        listener: AdapterBidInfoListener
    ) {
        (adaptersState[manifest to type] as? AdapterState.Available)
            ?.bidInfo(listener) ?: listener.onFailure(AdapterBidInfoFailureException.AdapterNotAvailable)
    }

    internal fun getAdapterCredentials(manifest: AdapterManifest, type: AdType): Pair<String?, String?>? {
        return (adaptersState[manifest to type] as? AdapterState.Available)
            ?.let { it.appId to it.extraKey }
    }

    /**
     * A missing key means the manifest was never registered.
     */
    internal fun getAdapterState(manifest: AdapterManifest, type: AdType): AdapterState =
        adaptersState[manifest to type] ?: AdapterState.NotEnabled

    internal fun getAvailableAdapters(): List<Pair<AdapterManifest, AdType>> {
        return adaptersState
            .filterValues { it is AdapterState.Available }
            .keys
            .toList()
    }

    internal fun registerEnabledAdapters(adapters: List<AdapterManifest>) {
        adapters.forEach { manifest ->
            adaptersState += AdType.entries.map { type ->
                (manifest to type) to AdapterState.AdTypeAdapterNotAvailable
            }
        }
    }
}
