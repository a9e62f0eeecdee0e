/*
 * Passes an already built load error to the banner listener unchanged, adding no adapter name, ad
 * unit ID or message.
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
internal fun notifyBannerLoadFailed(
    listener: MolocoAdapterBannerListener,
    error: MolocoAdError
) {
    listener.onAdLoadFailed(error)
}
