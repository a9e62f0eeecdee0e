package io.privonor.wave.sdk

/**
 * Hears the end of the SDK's initialization, on the main thread.
 */
interface PrivonorInitializationListener {
    fun onComplete()
    fun onError(error: Exception)
}
