package io.privonor.wave.sdk

import io.privonor.wave.ad.AdType
import io.privonor.wave.di.ServiceLocator

class LoadRewardedAdAction(
    private val serviceLocator: ServiceLocator,
    private val placementId: String,
    private val listener: PrivonorAdListener?,
) : () -> Unit {
    override fun invoke() {
        if (PrivonorWave.validatePlacement(serviceLocator, placementId, listener)) {
            with(serviceLocator.preloadedAdShower.value) {
                val adType = AdType.VIDEO_REWARDED
                // The listener set is keyed only by placement id, so it is shared with
                // interstitial loads using that id.
                listener?.also { listeners.getOrPut(placementId) { LinkedHashSet() }.add(it) }
                preload(placementId, adType)
            }
        }
    }
}
