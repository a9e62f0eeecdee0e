/*
 * Writes the profile's gender and birth year into the external user id repository's storage under
 * fixed keys. A null profile writes nothing.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

/**
 * Stores the user's gender and birth year.
 */
internal class PrivonorWaveSetUserProfileStage(
    private val profile: PrivonorUserProfile?,
) : () -> Unit {
    override fun invoke() {
        val externalUserIdRepository = ServiceLocator.externalUserIdRepository.value
        if (profile != null) {
            val gender = profile.gender
            // UNKNOWN is never written, so any earlier stored gender is left as it was.
            if (gender != PrivonorGender.UNKNOWN) {
                externalUserIdRepository.storage.put("io.privonor.wave.USER_GENDER", gender.gender)
            }
            val birthYear = profile.birthYear
            // Null or negative years are skipped, while zero is still stored.
            if (birthYear != null && birthYear >= 0) {
                externalUserIdRepository.storage.put("io.privonor.wave.USER_YOB", birthYear)
            }
        }
    }
}
