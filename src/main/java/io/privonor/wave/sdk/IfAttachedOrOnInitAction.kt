/*
 * Binds a function to one given ServiceLocator so it can be passed around as a no-argument action
 * and run later.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

/**
 * Runs [function] with the given [container].
 */
class IfAttachedOrOnInitAction(
    private val function: (ServiceLocator) -> Unit,
    private val container: ServiceLocator,
) : () -> Unit {

    override fun invoke() {
        function.invoke(container)
    }
}
