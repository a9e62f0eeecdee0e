/*
 * Registers the DSP ad adapters with mediation. Initialization first prepares the adapter holder
 * in DspServiceLocator, then builds one AdapterRegistry for the PRIVONOR manifest that maps the
 * three ad types to adapters taken from that locator. The registry is reported to the listener
 * before initialize returns.
 */
package io.privonor.wave.dsp.adapter

import android.content.Context
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.BidInfo
import io.privonor.wave.mediation.adapter.init.AdapterInitializationConfig
import io.privonor.wave.mediation.adapter.init.AdapterInitializationListener
import io.privonor.wave.mediation.adapter.init.AdapterInitializer
import io.privonor.wave.mediation.adapter.init.AdapterRegistry

internal class PrivonorDSPAdapterInitializer : AdapterInitializer() {

    override fun initialize(
        context: Context,
        config: AdapterInitializationConfig,
        listener: AdapterInitializationListener
    ) {
        DspServiceLocator.dspAdapterHolder.initialize()
        // Each register call returns the registry, so the chain yields one registry holding all
        // three ad type mappings.
        val registry = AdapterRegistry(
            adapterManifest = AdapterManifest.PRIVONOR,
            // Bid info is always reported as available, without bid data
            bidInfoProvider = { _, bidInfoListener -> bidInfoListener.onAvailable(BidInfo(null)) }
        )
            .register(
                AdType.BANNER,
                DspServiceLocator.bannerAdapter
            )
            .register(
                AdType.VIDEO_REWARDED,
                DspServiceLocator.videoRewardedAdapter
            )
            .register(
                AdType.INTERSTITIAL,
                DspServiceLocator.interstitialAdapter
            )
        // Success is reported on the caller's thread, on every call; this method has no failure
        // path.
        listener.onSuccess(registry)
    }
}
