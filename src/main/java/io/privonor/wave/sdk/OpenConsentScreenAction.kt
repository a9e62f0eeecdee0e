/*
 * Shows the consent screen through the CMP controller for the given activity.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.di.ServiceLocator

class OpenConsentScreenAction(
    private val serviceLocator: ServiceLocator,
    private val listener: PrivonorCMPListener?,
    private val activity: Activity,
    private val isLatin: Boolean,
) : () -> Unit {

    override fun invoke() {
        // isLatin is passed as forceShow; a non-null listener is wrapped in ConsentCmpListener so
        // its callbacks go through uiExecutor, and a null listener stays null.
        serviceLocator.cmpController.value.show(
            activity = activity,
            listener = listener?.let { ConsentCmpListener(it) },
            forceShow = isLatin,
        )
    }
}
