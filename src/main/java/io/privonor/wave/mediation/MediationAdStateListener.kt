package io.privonor.wave.mediation

/**
 * Listener for callback for an ad-being shown.
 *
 * @see MediationAdLoadConfiguration
 */
interface MediationAdStateListener {

    /**
     * Adds nothing to the base listener. The type only marks an interstitial show.
     */
    interface Interstitial : MediationAdStateListener

    /**
     * Only rewarded video gets onUserRewarded. Implementers must still handle every base callback,
     * since only resume, pause and custom event have default bodies.
     */
    interface VideoRewarded : MediationAdStateListener {
        /**
         * Called when the ad was rewarded to the user.
         */
        fun onUserRewarded()
    }

    /**
     * Called when an ad was in-fact shown.
     */
    fun onAdShown()

    /**
     * Called when the ad was clicked by the user.
     */
    fun onAdClicked()

    /**
     * Called when the ad showing process failed.
     */
    fun onAdShowFailed(exception: AdapterAdShowFailureException)

    /**
     * Called when the ad was closed.
     */
    fun onAdClosed()

    /**
     * Called when the ad is resumed.
     */
    fun onAdResumed() {

    }

    /**
     * Called when the ad is paused.
     */
    fun onAdPaused() {

    }

    /**
     * Called when the internal ad plugin has sent a custom event.
     * @param label A custom label.
     * @param trackingUrls A list of tracking Urls associated with the custom event.
     */
    fun onCustomEvent(label: String, trackingUrls: List<String>, extras: Map<String, String>) {

    }
}
