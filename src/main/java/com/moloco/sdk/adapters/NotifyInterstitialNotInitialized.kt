/*
 * Reports an interstitial request made before SDK initialization as a failed load with the
 * not-initialized error type.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

internal fun notifyInterstitialNotInitialized(
    listener: AdLoad.Listener?,
    params: MolocoAdRequestParams,
) {
    // A null listener makes this a no-op.
    listener?.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
            "Moloco SDK is not initialized"
        )
    )
}
