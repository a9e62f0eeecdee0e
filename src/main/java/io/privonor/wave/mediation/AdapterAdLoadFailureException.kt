/*
 * Signals that a mediation adapter failed to load an ad, with an optional cause and numeric code.
 * Nested subtypes cover invalid config, an invalid adapter and a timeout.
 */
package io.privonor.wave.mediation

open class AdapterAdLoadFailureException(
    message: String,
    cause: Throwable? = null,
    val code: Int? = null,
) : Exception(message, cause) {
    class InvalidConfig(message: String) : AdapterAdLoadFailureException(message)
    data object InvalidAdapter : AdapterAdLoadFailureException("Invalid load config type was received in adapter")
    data object Timeout : AdapterAdLoadFailureException("WaveTimeout")
}
