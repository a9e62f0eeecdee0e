/*
 * Forwards an existing load error to the banner listener as is, with the same behaviour as
 * notifyBannerLoadFailed.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

/**
 * Notifies the listener that the ad loading failed.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param error The [MolocoAdError] object that describes the error.
 */
internal fun forwardBannerLoadFailed(
    listener: MolocoAdapterBannerListener,
    error: MolocoAdError
) {
    listener.onAdLoadFailed(error)
}
