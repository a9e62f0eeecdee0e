package io.privonor.wave.sdk

/**
 * Receives the outcome of an ad load: a result string or an exception.
 */
interface PrivonorAdListener {
    /**
     * Called when an ad load operation completes successfully.
     */
    fun onComplete(result: String)

    /**
     * Called when an error occurs during ad loading.
     *
     * @param error The Exception instance providing details about the error.
     */
    fun onError(error: Exception)
}
