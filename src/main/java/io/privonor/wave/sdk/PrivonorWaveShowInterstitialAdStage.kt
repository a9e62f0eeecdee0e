/*
 * Shows a preloaded interstitial: when invoked, it passes the activity, placement id and listener
 * to the preloaded ad shower, tagged as AdType.INTERSTITIAL.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.di.ServiceLocator

internal class PrivonorWaveShowInterstitialAdStage(
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorAdShowListener,
) : () -> Unit {
    override fun invoke() {
        val preloadedAdShower = ServiceLocator.preloadedAdShower.value
        preloadedAdShower.show(activity, placementId, AdType.INTERSTITIAL, listener)
    }
}
