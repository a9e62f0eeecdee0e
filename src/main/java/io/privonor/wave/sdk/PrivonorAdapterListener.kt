package io.privonor.wave.sdk

/**
 * A null error means success; the default lets callers report success with onComplete().
 */
interface PrivonorAdapterListener {
    /**
     *  Called when an operation completes, with the error if one occurred.
     */
    fun onComplete(error: Exception? = null)
}
