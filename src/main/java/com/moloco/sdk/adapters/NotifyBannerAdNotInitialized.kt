/*
 * Reports a banner request made before the SDK finished initializing as a failed load on the
 * adapter listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

internal fun notifyBannerAdNotInitialized(
    listener: MolocoAdapterBannerListener,
    params: MolocoBannerAdRequestParams,
) {
    // Uses the not-initialized error type, which is distinct from the generic load-failed one.
    listener.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
            "Moloco SDK is not initialized"
        )
    )
}
