/*
 * Stores an external user id when invoked.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

class SetUserIdAction(
    private val serviceLocator: ServiceLocator,
    private val userId: String?,
) : () -> Unit {

    override fun invoke() {
        val repository = serviceLocator.externalUserIdRepository.value
        // Null and empty ids are skipped, so this action never clears a stored id.
        if (!userId.isNullOrEmpty()) {
            repository.storage.put("io.privonor.wave.EXTERNAL_USER_ID", userId)
        }
    }
}
