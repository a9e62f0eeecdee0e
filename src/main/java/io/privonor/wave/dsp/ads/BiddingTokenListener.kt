package io.privonor.wave.dsp.ads

interface BiddingTokenListener {
    /**
     * Receives an empty token when called before PrivonorAds.initialize.
     */
    fun onTokenReady(token: String)
}
