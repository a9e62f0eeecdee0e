/*
 * Forwards the consent flow's finished callback to the wrapped listener when invoked.
 */
package io.privonor.wave.sdk

internal class OpenConsentFinishedAction(
    private val listener: PrivonorCMPListener,
) : () -> Unit {
    override fun invoke() {
        listener.onFinished()
    }
}
