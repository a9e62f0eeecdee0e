/*
 * Binds a function to a ServiceLocator; OnInitAction builds and invokes it once the lifecycle
 * stage is ready.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

class OnInitCallbackAction(
    private val function: (ServiceLocator) -> Unit,
    private val serviceLocator: ServiceLocator,
) : () -> Unit {
    override fun invoke() {
        function.invoke(serviceLocator)
    }
}
