/*
 * Fails a banner load because the Moloco SDK is not initialized, reporting to a non-null banner
 * listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdapterBannerListener

/**
 * Notifies the listener that the ad loading failed because the Moloco SDK isn't initialized.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param params The parameters for the ad request.
 */
internal fun notifyBannerSdkNotInitialized(
    listener: MolocoAdapterBannerListener,
    params: MolocoBannerAdRequestParams,
) {
    val errorMessage = "Moloco SDK is not initialized"
    // Tagged AD_LOAD_FAILED_SDK_NOT_INIT rather than AD_LOAD_FAILED, so listeners can tell this
    // case from other load failures.
    listener.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
            errorMessage,
        )
    )
}
