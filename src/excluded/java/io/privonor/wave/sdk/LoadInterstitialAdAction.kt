package io.privonor.wave.sdk

import io.privonor.wave.ad.AdType
import io.privonor.wave.di.ServiceLocator

class LoadInterstitialAdAction(
    private val serviceLocator: ServiceLocator,
    private val placementId: String,
    private val listener: PrivonorAdListener?,
) : () -> Unit {
    override fun invoke() {
        if (PrivonorWave.validatePlacement(serviceLocator, placementId, listener)) {
            with(serviceLocator.preloadedAdShower.value) {
                val adType = AdType.INTERSTITIAL
                // Listeners pile up per placement in insertion order; a repeated listener is kept
                // once, and null adds nothing.
                listener?.also { listeners.getOrPut(placementId) { LinkedHashSet() }.add(it) }
                preload(placementId, adType)
            }
        }
    }
}
