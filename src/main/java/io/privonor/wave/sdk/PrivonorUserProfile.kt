package io.privonor.wave.sdk

/**
 * Represents the user profile with optional gender and birth year information.
 *
 * This data class is used to store user-specific information such as gender and birth year.
 *
 * @property gender The user's gender, represented by an instance of the `PrivonorGender` enum.
 *                  Defaults to `PrivonorGender.UNKNOWN` if the gender is not specified.
 *
 * @property birthYear The user's birth year as an integer. This value is optional and can be
 *                     `null` if the birth year is not provided.
 */
data class PrivonorUserProfile @JvmOverloads constructor(
    val gender: PrivonorGender = PrivonorGender.UNKNOWN,
    val birthYear: Int? = null,
)
