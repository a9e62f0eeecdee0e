/*
 * Failure type for adapter initialization, carrying an optional cause and numeric code; the nested
 * cases cover bad config, timeouts and unimplemented adapters.
 */
package io.privonor.wave.mediation.adapter.init

open class AdapterInitializationException(
    message: String,
    cause: Throwable? = null,
    val code: Int? = null
) : Exception(message, cause) {
    class InvalidConfig(message: String) : AdapterInitializationException(message)
    data object Timeout : AdapterInitializationException("WaveTimeout")
    data object NotImplemented : AdapterInitializationException("AdapterNotImplemented")
}
