package io.privonor.wave.mediation.adapter

import android.app.Activity

import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener

/**
 * Base [BannerAdapter] class.
 * Wraps [loadAd] call with all the required input parameters.
 * Destroys ad by given placement id.
 * */
abstract class BannerAdapter : Adapter() {

    /**
     * Final so every banner adapter reports BANNER; AdapterState.Available.bidInfo passes this
     * type when requesting bid info from the provider.
     */
    final override val type: AdType = AdType.BANNER

    /**
     * Loads banner ad by given [placementId],
     * [configuration] with specific [Activity] and [MediationAdLoadListener.Banner] callbacks.
     * */
    abstract fun loadAd(
        placementId: String,
        configuration: MediationAdLoadConfiguration.Banner,
        activity: Activity,
        listener: MediationAdLoadListener.Banner
    )

    /**
     * Destroys banner ad by given [placementId].
     * */
    abstract fun destroy(placementId: String)
}
