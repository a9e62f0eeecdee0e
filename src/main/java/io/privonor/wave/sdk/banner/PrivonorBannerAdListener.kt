package io.privonor.wave.sdk.banner

/**
 * PrivonorBannerLayout reports a missing placement id or size through onBannerAdLoadFailed.
 */
interface PrivonorBannerAdListener {
    fun onBannerAdLoaded()
    fun onBannerAdLoadFailed(exception: Exception)
    fun onBannerAdShown()
    fun onBannerAdDismissed()
}
