package io.privonor.wave.mediation.adapter.config

import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.repo.SharedPref

internal class AdapterConfigRepository(
    private val waveLifecycle: WaveLifecycle,
    private val sharedPref: SharedPref
) {

    private val adaptersConfigListeners: MutableList<(List<AdapterConfig>) -> Unit> =
        mutableListOf()
    /**
     * Seeded from preferences. When a saved value exists, callers are served from it at once and
     * fetched data never replaces it in this instance.
     */
    private var currentConfig = sharedPref.get(
        "io.privonor.wave.ADAPTERS_CONFIG_KEY",
        AdaptersConfigWrapper::class.java
    )

    init {
        fetchLatestConfig()
    }

    private fun fetchLatestConfig() {
        // If init data or its adapter list is null, the result is a list containing only PRIVONOR,
        // and that fallback is not persisted.
        waveLifecycle.whenInitialized { initData ->
            val c = initData?.adapter_configs?.filter { it.name != null }
                ?.map {
                    // Entries with a null name were filtered out above, so the non-null assertion
                    // holds.
                    AdapterConfig(
                        manifest = it.name!!.toAdapterManifest(),
                        appId = it.app_id,
                        extra = it.extra,
                        timeout = it.init_timeout ?: AdapterConfig.DEFAULT_INIT_TIMEOUT
                    )
                }?.let { listFromServer ->
                    val listWithPrivonor =
                        listFromServer + AdapterConfig(
                            manifest = AdapterManifest.PRIVONOR
                        )

                    // PRIVONOR is always appended, so a persisted list is never empty.
                    AdaptersConfigWrapper(listWithPrivonor).also {
                        sharedPref.put("io.privonor.wave.ADAPTERS_CONFIG_KEY", it, AdaptersConfigWrapper::class.java)
                    }
                } ?: AdaptersConfigWrapper(listOf(AdapterConfig(manifest = AdapterManifest.PRIVONOR)))

            // do not overwrite existing one
            if (currentConfig == null) {
                // Queued listeners receive the list once and are then cleared, so none fire twice.
                currentConfig = c
                adaptersConfigListeners.forEach { listener -> listener.invoke(c.configs) }
                adaptersConfigListeners.clear()
            }
        }
    }

    /**
     * Any network outside these four maps to PRIVONOR, which can produce several PRIVONOR entries.
     */
    private fun AdvancedBidding.toAdapterManifest() = when (this) {
        AdvancedBidding.MINTEGRAL -> AdapterManifest.MINTEGRAL
        AdvancedBidding.VUNGLE -> AdapterManifest.VUNGLE
        AdvancedBidding.META -> AdapterManifest.META
        AdvancedBidding.PANGLE -> AdapterManifest.PANGLE
        else -> AdapterManifest.PRIVONOR
    }

    /**
     * Runs the action immediately when a config exists. Otherwise it is queued until the first
     * fetched config arrives.
     */
    internal fun onAdaptersConfigReady(action: (List<AdapterConfig>) -> Unit) {
        currentConfig?.let { action(it.configs) } ?: adaptersConfigListeners.add(action)
    }
}
