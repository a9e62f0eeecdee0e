/*
 * Reports an attempt to show an interstitial ad that is not loaded as a show failure, with fixed
 * adapter and ad labels.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAdError

private fun notifyInterstitialShowNotLoaded(
    listener: InterstitialAdShowListener?
) {
    val errorType = MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED
    // The arguments after ?. are evaluated only when the listener is non-null, so with no listener
    // no error is built. The message reuses the error type's own description.
    listener?.onAdShowFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            "InterstitialAd",
            errorType,
            errorType.description
        )
    )
}
