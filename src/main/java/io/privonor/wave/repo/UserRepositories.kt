package io.privonor.wave.repo

import io.privonor.wave.sdk.PrivonorGender
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import io.privonor.wave.sdk.PrivonorUserProfile
import io.privonor.wave.sdk.UserAcquisitionParameters

/** The app's user id, under io.privonor.wave.EXTERNAL_USER_ID. */
class ExternalUserIdRepository(val storage: SharedPref)

/** The user's gender and year of birth, kept beside the user id. */
class UserProfileRepository(private val storage: SharedPref) {
    fun saveUserProfile(profile: PrivonorUserProfile?) {
        profile?.also {
            val gender = it.gender
            if (gender != PrivonorGender.UNKNOWN) {
                storage.put("io.privonor.wave.USER_GENDER", gender.gender)
            }
            val birthYear = it.birthYear
            if (birthYear != null && birthYear >= 0) {
                storage.put("io.privonor.wave.USER_YOB", birthYear)
            }
        }
    }
}

/** Where the user was acquired; installedAt in epoch milliseconds. */
class UserAcquisitionRepository(private val storage: SharedPref) {
    fun update(parameters: UserAcquisitionParameters) {
        storage.put("io.privonor.wave.UA_NETWORK", parameters.network)
        storage.put("io.privonor.wave.UA_CHANNEL", parameters.channel)
        storage.put("io.privonor.wave.UA_SUB_ID", parameters.subId)
        storage.put("io.privonor.wave.UA_INSTALLED_AT", parameters.installedAtMilli)
    }
}

/** The wrapper that integrates the SDK and its version. */
class WrapperInfoRepository(private val storage: SharedPref) {
    var wrapperInfo: Pair<String, String>? =
        storage.preferences().getString(WRAPPER, null)?.let { it to storage.preferences().getString(WRAPPER_VERSION, "")!! }
        set(value) {
            field = value
            storage.put(WRAPPER, value?.first)
            storage.put(WRAPPER_VERSION, value?.second)
        }

    private companion object {
        const val WRAPPER = "io.privonor.wave.WRAPPER"
        const val WRAPPER_VERSION = "io.privonor.wave.WRAPPER_VERSION"
    }
}

/** The listeners that hear each impression. */
class ImpressionDataState {
    val listeners: MutableCollection<PrivonorImpressionDataListener> = LinkedHashSet()
}
