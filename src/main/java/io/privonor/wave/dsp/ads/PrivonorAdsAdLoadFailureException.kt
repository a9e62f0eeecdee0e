/*
 * Failures reported while loading an ad from a token. Each subclass fixes its codes and
 * description. NotInitialized is what PrivonorAds sends when SdkInitState is unset.
 */
package io.privonor.wave.dsp.ads

open class PrivonorAdsAdLoadFailureException(codeNumber: Int, code: String, description: String, cause: Throwable? = null) :
    PrivonorAdsException(codeNumber, code, description, cause) {

    class NotInitialized : PrivonorAdsAdLoadFailureException(
        codeNumber = 1,
        code = "PRIVONOR_ADS_NOT_INITIALIZED",
        description = "Privonor Ads SDK is not initialized. Initialize Privonor Ads SDK before " +
            "loading an ad."
    )

    /**
     * A cause is required here, unlike the other load failures.
     */
    class RetrievalError(cause: Throwable) : PrivonorAdsAdLoadFailureException(
        codeNumber = 2,
        code = "SERVER_ERROR",
        description = "Internal server error.",
        cause = cause
    )

    open class LoadError(cause: Throwable? = null) : PrivonorAdsAdLoadFailureException(
        codeNumber = 3,
        code = "AD_UNABLE_TO_LOAD",
        description = "The received ad cannot be loaded. Make another request with a new bid token.",
        cause = cause
    )

    /**
     * Inherits code 3, AD_UNABLE_TO_LOAD and the LoadError description with no cause, so only the
     * class name in toString sets it apart, e.g. "PrivonorAdsAdLoadFailureException$AdTypeMismatch
     * { The received ad cannot be loaded. Make another request with a new bid token. code:
     * AD_UNABLE_TO_LOAD(3) }".
     */
    class AdTypeMismatch : LoadError()

    class ConnectionError : PrivonorAdsAdLoadFailureException(
        codeNumber = 7,
        code = "NETWORK_ERROR",
        description = "Request cannot be processed because of network issues. " +
            "Try again when network connectivity is available."
    )
}
