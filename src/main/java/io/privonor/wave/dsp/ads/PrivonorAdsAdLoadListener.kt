package io.privonor.wave.dsp.ads

interface PrivonorAdsAdLoadListener {
    fun onAdLoaded()
    /**
     * Also called synchronously with NotInitialized when PrivonorAds is not initialized.
     */
    fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException)
}
