package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.internal.WaveLifecycle

/**
 * Runs [function] with the service locator once the SDK has finished initialization.
 */
class OnInitAction(
    private val function: (ServiceLocator) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Uses the ServiceLocator object itself; unlike other actions, no locator comes through
        // the constructor.
        val serviceLocator = ServiceLocator
        val action = function
        ensureStarted()
        WaveLifecycle.waitForInitialization { OnInitCallbackAction(action, serviceLocator).invoke() }
    }
}
