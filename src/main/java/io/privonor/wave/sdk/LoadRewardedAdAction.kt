/*
 * Loads a rewarded ad for a placement only after PrivonorWave.validatePlacement accepts the
 * placement id and listener, mirroring LoadInterstitialAdAction with the rewarded loader.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

class LoadRewardedAdAction(
    private val serviceLocator: ServiceLocator,
    private val placementId: String,
    private val listener: PrivonorAdListener?,
) : () -> Unit {
    override fun invoke() {
        if (PrivonorWave.validatePlacement(serviceLocator, placementId, listener)) {
            serviceLocator.rewardedLoader.value.load(placementId, listener)
        }
    }
}
