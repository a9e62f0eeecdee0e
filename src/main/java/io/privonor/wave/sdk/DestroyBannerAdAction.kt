/*
 * An action that, when invoked, asks the banner ad manager to destroy whatever it holds for one
 * placement id.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

class DestroyBannerAdAction(
    private val serviceLocator: ServiceLocator,
    private val placementId: String,
) : () -> Unit {

    override fun invoke() {
        serviceLocator.bannerAdManager.value.destroy(placementId)
    }
}
