/*
 * Hands the user acquisition parameters to the repository's update call when invoked, with no
 * checks of its own.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

class SetUaParametersAction(
    private val serviceLocator: ServiceLocator,
    private val parameters: UserAcquisitionParameters,
) : () -> Unit {

    override fun invoke() {
        serviceLocator.userAcquisitionRepository.value.update(parameters)
    }
}
