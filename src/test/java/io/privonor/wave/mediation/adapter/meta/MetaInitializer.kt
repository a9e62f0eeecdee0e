/*
 * Serves as a test Meta adapter for mediation. initialize records the privacy preference it was
 * given, then reports success with an AdapterRegistry for META. That registry appends each later
 * privacy update to preferences, answers every bid request with a fixed token and serves
 * interstitials through DspServiceLocator's adapter.
 */
package io.privonor.wave.mediation.adapter.meta

import android.content.Context
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreference
import io.privonor.wave.mediation.adapter.BidInfo
import io.privonor.wave.mediation.adapter.init.AdapterInitializationConfig
import io.privonor.wave.mediation.adapter.init.AdapterInitializationListener
import io.privonor.wave.mediation.adapter.init.AdapterInitializer
import io.privonor.wave.mediation.adapter.init.AdapterRegistry
import io.privonor.wave.dsp.di.DspServiceLocator

/** A Meta adapter for the tests: MediationInitializer finds it by its manifest class name. */
internal class MetaInitializer : AdapterInitializer() {
    override fun initialize(context: Context, config: AdapterInitializationConfig, listener: AdapterInitializationListener) {
        initialPreference = config.privacyPreference
        listener.onSuccess(
            AdapterRegistry(AdapterManifest.META, { preferences += it }, { _, l -> l.onAvailable(BidInfo("meta-token")) })
                .register(AdType.INTERSTITIAL, DspServiceLocator.interstitialAdapter),
        )
    }

    /**
     * Tests read these companion fields after mediation runs; nothing here resets them, so
     * preferences keeps growing across tests in one process.
     */
    companion object {
        var initialPreference: AdapterPrivacyPreference? = null
        val preferences = mutableListOf<AdapterPrivacyPreference>()
    }
}
