package io.privonor.wave.mediation

import android.view.View

/**
 * Listener for callback for loading an ad.
 *
 * @see MediationAdLoadConfiguration
 */
interface MediationAdLoadListener {

    /**
     * Load listener for ads that are loaded without a view.
     */
    interface Preloading  : MediationAdLoadListener {
        /**
         * Called when an ad was in-fact loaded.
         */
        fun onAdLoaded()
    }

    /**
     * Load listener for Banner Ads.
     */
    interface Banner : MediationAdLoadListener {
        /**
         * Called when a banner was in-fact loaded.
         * @param view the associated view object.
         */
        fun onAdLoaded(view: View)

        /**
         * Called when a banner was in-fact rendered and displayed on the screen.
         */
        fun onAdShown()

        /**
         * Called when the ad was clicked by the user.
         */
        fun onAdClicked()

        /**
         * Called when the internal ad plugin has sent a custom event.
         * @param label A custom label.
         * @param trackingUrls A list of tracking Urls associated with the custom event.
         */
        fun onCustomEvent(label: String, trackingUrls: List<String>, extras: Map<String, String>) {

        }
    }

    /**
     * Called when a request for an ad has ended in failure.
     *
     * @param exception Exception with additional information on the cause.
     */
    fun onAdLoadFailed(exception: AdapterAdLoadFailureException)
}
