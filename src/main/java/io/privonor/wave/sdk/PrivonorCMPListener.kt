package io.privonor.wave.sdk

/**
 * Hears the consent screen: presented, then finished.
 */
interface PrivonorCMPListener {
    fun onPresented()
    fun onFinished()
}
