/*
 * Rewarded-video form of the preloading adapter. It fixes the ad type and narrows the generic load
 * call to VideoRewarded configurations. Concrete subclasses supply the typed load and the show
 * step.
 */
package io.privonor.wave.mediation.adapter

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener

internal abstract class VideoRewardedAdapter : PreloadingAdAdapter() {

    final override val type: AdType = AdType.VIDEO_REWARDED

    /**
     * When config is a VideoRewarded configuration, this hands off to the typed overload below.
     * Any other configuration reports InvalidAdapter to the listener and starts no load.
     */
    final override fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration,
        activity: Activity?,
        listener: MediationAdLoadListener.Preloading
    ) {
        (config as? MediationAdLoadConfiguration.VideoRewarded)
            ?.let { loadAd(id, it, activity, listener) }
            ?: invokeInvalidAdapterError(listener)
    }

    /**
     * The state listener is the rewarded-specific kind, so a subclass can only report
     * rewarded-video events.
     */
    abstract fun showAd(
        adNetworkKey: String,
        activity: Activity,
        stateListener: MediationAdStateListener.VideoRewarded
    )

    abstract fun loadAd(
        adNetworkKey: String,
        configuration: MediationAdLoadConfiguration.VideoRewarded,
        activity: Activity?,
        loadListener: MediationAdLoadListener.Preloading
    )
}
