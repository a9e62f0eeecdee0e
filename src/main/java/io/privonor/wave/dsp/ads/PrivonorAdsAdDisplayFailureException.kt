/*
 * Failures reported when showing a fullscreen ad. Each subclass fixes a numeric code, a string
 * code and a description, which PrivonorAdsException uses for the message and for toString.
 */
package io.privonor.wave.dsp.ads

open class PrivonorAdsAdDisplayFailureException(codeNumber: Int, code: String, description: String, cause: Throwable? = null) :
    PrivonorAdsException(codeNumber, code, description, cause) {

    class AdExpired : PrivonorAdsAdDisplayFailureException(
        codeNumber = 4,
        code = "AD_EXPIRED",
        description = "The ad in the cache has expired and can no longer be shown. " +
            "Make another request with a new bid token."
    )

    /**
     * The only display failure that can carry a cause; when present, its message is appended in
     * toString.
     */
    class ShowError(cause: Throwable? = null) : PrivonorAdsAdDisplayFailureException(
        codeNumber = 5,
        code = "AD_UNABLE_TO_SHOW",
        description = "The loaded ad cannot be shown. Make another request with a new bid token.",
        cause = cause
    )

    class NotAvailable : PrivonorAdsAdDisplayFailureException(
        codeNumber = 6,
        code = "AD_NOT_LOADED",
        description = "The ad should be loaded before it can be shown. " +
            "Try again after loading."
    )

    /**
     * Shares 7 and NETWORK_ERROR with the load-side ConnectionError, so only the class tells a
     * display failure from a load failure.
     */
    class ConnectionError : PrivonorAdsAdDisplayFailureException(
        codeNumber = 7,
        code = "NETWORK_ERROR",
        description = "Request cannot be processed because of network issues. " +
            "Try again when network connectivity is available."
    )
}
