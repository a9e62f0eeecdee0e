/*
 * Stand-in for the Moloco SDK's ad error (the ad network's SDK is not part of this project).
 */
package com.moloco.sdk.publisher

class MolocoAdError(
    val adapter: String,
    val adUnitId: String,
    val errorType: ErrorType,
    val description: String
) {
    enum class ErrorType(val errorCode: Int, val description: String) {
        AD_LOAD_FAILED(1, "Ad load failed"),
        AD_LOAD_FAILED_SDK_NOT_INIT(2, "Ad load failed, the SDK is not initialized"),
        AD_CREATE_ERROR(3, "Ad could not be created"),
        LOAD_ALREADY_IN_PROGRESS(4, "An ad load is already in progress"),
        NO_AD_TO_SHOW(5, "There is no ad to show"),
        AD_SHOW_ERROR_NOT_LOADED(6, "Ad show failed, the ad is not loaded")
    }

    enum class AdCreateError(val description: String) {
        SDK_NOT_INITIALIZED("The SDK is not initialized"),
        INVALID_AD_UNIT_ID("The ad unit id is empty")
    }

    override fun toString() = "MolocoAdError($errorType, adUnitId=$adUnitId, $description)"
}
