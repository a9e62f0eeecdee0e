/*
 * Shows a preloaded rewarded ad: when invoked, it passes the activity, placement id and rewarded
 * listener to the preloaded ad shower as AdType.VIDEO_REWARDED.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.di.ServiceLocator

internal class PrivonorWaveShowRewardedAdStage(
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorRewardedAdShowListener,
) : () -> Unit {
    override fun invoke() {
        val preloadedAdShower = ServiceLocator.preloadedAdShower.value
        preloadedAdShower.show(activity, placementId, AdType.VIDEO_REWARDED, listener)
    }
}
