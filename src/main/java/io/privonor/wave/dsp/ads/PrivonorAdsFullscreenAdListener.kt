/*
 * Callbacks for the lifecycle of a shown fullscreen ad.
 */
package io.privonor.wave.dsp.ads

interface PrivonorAdsFullscreenAdListener {
    fun onAdDisplayed()
    fun onAdDisplayFailed(exception: PrivonorAdsAdDisplayFailureException)

    fun onAdClicked()
    fun onAdClosed()
}
