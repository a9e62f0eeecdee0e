package io.privonor.wave.sdk

/**
 * Callbacks for a shown ad's lifecycle: display, close, expiry and playback errors.
 */
interface PrivonorAdShowListener {
    /**
     * Invoked when the ad is displayed on the screen.
     */
    fun onShow()

    /**
     * Invoked when the ad is closed.
     */
    fun onClose()

    /**
     * Invoked when the ad has expired.
     */
    fun onAdExpired()

    /**
     * Invoked when an error occurs during the play.
     *
     * @param error The Error instance providing details about the error.
     */
    fun onError(error: Exception)
}
