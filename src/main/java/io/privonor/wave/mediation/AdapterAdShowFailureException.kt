/*
 * Signals that an ad failed to show, with an optional cause and code. AdNotAvailable covers the
 * missing-ad case.
 */
package io.privonor.wave.mediation

open class AdapterAdShowFailureException(
    message: String,
    cause: Throwable? = null,
    val code: Int? = null,
) : Exception(message, cause) {
    class AdNotAvailable(message: String = "AdNotAvailable") : AdapterAdShowFailureException(message)
}
