/*
 * Wraps a consent listener so each of its two callbacks is handed to uiExecutor as an action
 * rather than called in place.
 */
package io.privonor.wave.sdk

import io.privonor.wave.threading.uiExecutor

class ConsentCmpListener(
    private val listener: PrivonorCMPListener,
) : PrivonorCMPListener {

    override fun onFinished() {
        uiExecutor(OpenConsentFinishedAction(listener))
    }

    override fun onPresented() {
        uiExecutor(OpenConsentPresentedAction(listener))
    }
}
