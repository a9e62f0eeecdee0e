/*
 * Interstitial form of the preloading adapter. It fixes the ad type and narrows the generic load
 * call to interstitial configurations. Concrete subclasses supply the typed load and the show
 * step.
 */
package io.privonor.wave.mediation.adapter

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener

internal abstract class InterstitialAdapter : PreloadingAdAdapter() {

    final override val type: AdType = AdType.INTERSTITIAL

    /**
     * When config is an Interstitial configuration, this hands off to the typed overload below.
     * Any other configuration reports InvalidAdapter to the listener and starts no load.
     */
    final override fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration,
        activity: Activity?,
        listener: MediationAdLoadListener.Preloading
    ) {
        (config as? MediationAdLoadConfiguration.Interstitial)
            ?.let { loadAd(id, it, activity, listener) }
            ?: invokeInvalidAdapterError(listener)
    }

    abstract fun loadAd(
        adNetworkKey: String,
        configuration: MediationAdLoadConfiguration.Interstitial,
        activity: Activity?,
        loadListener: MediationAdLoadListener.Preloading
    )

    /**
     * The state listener is the interstitial-specific kind, so a subclass can only report
     * interstitial events.
     */
    abstract fun showAd(
        adNetworkKey: String,
        activity: Activity,
        stateListener: MediationAdStateListener.Interstitial
    )
}
