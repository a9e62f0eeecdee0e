/*
 * Forwards the consent screen's presented callback to the wrapped listener when invoked.
 */
package io.privonor.wave.sdk

internal class OpenConsentPresentedAction(
    private val listener: PrivonorCMPListener,
) : () -> Unit {
    override fun invoke() {
        listener.onPresented()
    }
}
