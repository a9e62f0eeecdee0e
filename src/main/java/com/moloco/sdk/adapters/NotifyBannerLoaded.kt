/*
 * Reports a successful banner load to the banner listener, passing the loaded Moloco ad together
 * with the banner.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

/**
 * Informs the listener that the ad has loaded.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param molocoAd The loaded Moloco ad.
 * @param banner The loaded `Banner` ad.
 */
internal fun notifyBannerLoaded(
    listener: MolocoAdapterBannerListener,
    molocoAd: MolocoAd,
    banner: Banner
) {
    // Passes both objects unchanged in a single callback.
    listener.onAdLoaded(molocoAd, banner)
}
