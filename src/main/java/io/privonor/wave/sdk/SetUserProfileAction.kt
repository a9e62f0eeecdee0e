/*
 * Stores the gender and birth year from an optional user profile; a null profile writes nothing.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

class SetUserProfileAction(
    private val serviceLocator: ServiceLocator,
    private val profile: PrivonorUserProfile?,
) : () -> Unit {

    override fun invoke() {
        val repository = serviceLocator.externalUserIdRepository.value
        profile?.also {
            val gender = it.gender
            // UNKNOWN is not written, so any gender stored earlier stays as it is.
            if (gender != PrivonorGender.UNKNOWN) {
                repository.storage.put("io.privonor.wave.USER_GENDER", gender.gender)
            }

            val birthYear = it.birthYear
            // Null or negative years are skipped while zero passes; for example, 1990 and 0 are
            // stored, but -1 is not.
            if (birthYear != null && birthYear >= 0) {
                repository.storage.put("io.privonor.wave.USER_YOB", birthYear)
            }
        }
    }
}
