package io.privonor.wave.sdk

/**
 * The impression passed here may have null revenue and null currency.
 */
interface PrivonorImpressionDataListener {
    /**
     * Protocol for receiving impression callbacks
     * @param impression An PrivonorAdImpression object containing details about the impression
     */
    fun onImpression(impression: PrivonorAdImpression)
}
