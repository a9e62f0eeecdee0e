/*
 * Reports a load attempt made before the Moloco SDK was initialized, using its own error type.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Notifies the listener that Moloco SDK is not initialized
 */
fun notifySdkNotInitialized(listener: AdLoad.Listener?, params: MolocoAdRequestParams) {
    // The failure is only reported when a listener is given.
    listener?.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
            "Moloco SDK is not initialized"
        )
    )
}
