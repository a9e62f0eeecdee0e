/*
 * Fails an interstitial load because the Moloco SDK is not initialized, sending an SDK-not-init
 * error to an AdLoad listener if present.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Notifies the listener that the ad loading failed because the Moloco SDK isn't initialized.
 *
 * @param listener The listener to be notified of the ad loading status.
 * @param params The parameters for the ad request.
 */
internal fun notifyInterstitialSdkNotInitialized(
    listener: AdLoad.Listener?,
    params: MolocoAdRequestParams,
) {
    val errorMessage = "Moloco SDK is not initialized"
    // A null listener skips the call, and its arguments are not evaluated.
    listener?.onAdLoadFailed(
        MolocoAdError(
            "MolocoCrossPromoAdapter",
            params.adUnitId,
            MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT,
            errorMessage,
        )
    )
}
