/*
 * Base for adapters that load an ad before it is shown. Its subclasses, all within this module's
 * package since it is sealed, implement the generic load, the per-key release and the ad type.
 */
package io.privonor.wave.mediation.adapter

import android.app.Activity
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener

internal sealed class PreloadingAdAdapter : Adapter() {

    abstract fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration,
        activity: Activity? = null,
        listener: MediationAdLoadListener.Preloading
    )

    /**
     * Reports InvalidAdapter, used when a load receives a configuration of the wrong kind.
     */
    fun invokeInvalidAdapterError(listener: MediationAdLoadListener) {
        listener.onAdLoadFailed(AdapterAdLoadFailureException.InvalidAdapter)
    }

    abstract fun release(adNetworkKey: String)
}
