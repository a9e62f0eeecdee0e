/*
 * Passes an existing load error unchanged to an AdLoad listener for interstitial loads; a null
 * listener makes it a no-op.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Notifies the listener that the ad loading failed.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param error The [MolocoAdError] object that describes the error.
 */
internal fun notifyInterstitialLoadFailed(
    listener: AdLoad.Listener?,
    error: MolocoAdError
) {
    listener?.onAdLoadFailed(error)
}
