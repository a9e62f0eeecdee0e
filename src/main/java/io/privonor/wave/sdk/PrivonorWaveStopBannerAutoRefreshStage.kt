/*
 * Adds the placement id to the banner ad manager's autoRefreshStopped collection. No other manager
 * method is called.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

internal class PrivonorWaveStopBannerAutoRefreshStage(private val placementId: String) : () -> Unit {
    override fun invoke() {
        val bannerAdManager = ServiceLocator.bannerAdManager.value
        bannerAdManager.autoRefreshStopped.add(placementId)
    }
}
