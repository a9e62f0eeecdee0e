package io.privonor.wave.ad.preloading

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.exceptions.PrivonorWaveException
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorAdShowListener

/** A loaded ad of a placement. */
class PreloadedAd(val retrievedAd: RetrievedAd?)

/** The loaded ads by placement id, and their show. */
class PreloadedAdShower {
    val preloadedAds: MutableMap<String, Any?> = mutableMapOf()

    fun show(activity: Activity, placementId: String, type: AdType, listener: PrivonorAdShowListener?) {
        listener?.onError(PrivonorWaveException("No ad is loaded for placement $placementId"))
    }
}

/** Loads the ads of one type. */
class AdLoader(private val type: AdType) {
    fun load(placementId: String, listener: PrivonorAdListener?) {
        listener?.onError(PrivonorWaveException("Loading $type ads is not available yet"))
    }
}
