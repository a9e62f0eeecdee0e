/*
 * When invoked, asks the banner ad manager to start auto refresh for its placement.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

internal class PrivonorWaveStartBannerAutoRefreshStage(private val placementId: String) : () -> Unit {
    override fun invoke() {
        ServiceLocator.bannerAdManager.value.startAutoRefresh(placementId)
    }
}
