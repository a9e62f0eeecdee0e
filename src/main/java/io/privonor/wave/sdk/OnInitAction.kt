package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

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
        serviceLocator.waveLifecycle.value.whenStageReady { OnInitCallbackAction(action, serviceLocator).invoke() }
    }
}
