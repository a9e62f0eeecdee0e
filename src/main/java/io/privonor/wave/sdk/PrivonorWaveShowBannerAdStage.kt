/*
 * When invoked, asks the located banner ad manager to show its placement.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

internal class PrivonorWaveShowBannerAdStage(private val placementId: String) : () -> Unit {
    override fun invoke() {
        ServiceLocator.bannerAdManager.value.show(placementId)
    }
}
