package io.privonor.wave.mediation.adapter

/**
 * Exception thrown when getting bid info has failed.
 *
 * @param message The message describing the error.
 * @param cause Reason behind the failure.
 * @param code Optional error code.
 */
open class AdapterBidInfoFailureException(
    message: String,
    cause: Throwable? = null,
    val code: Int? = null
) : Exception(message, cause) {
    /**
     * The adapter is not available.
     */
    data object AdapterNotAvailable : AdapterBidInfoFailureException("AdapterNotAvailable")

    /**
     * [AdapterBidInfoProvider.provide] call timeout received.
     * */
    data object Timeout : AdapterBidInfoFailureException("WaveTimeout")
}
