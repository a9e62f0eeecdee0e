package io.privonor.wave.sdk

/**
 * Enum class representing gender options with corresponding abbreviated values.
 *
 * This enum is used to provide a standardized representation of gender in the SDK,
 * with each option mapped to an abbreviated string.
 *
 * @property gender The abbreviated gender value, or `null` if the gender is unknown.
 */
enum class PrivonorGender(internal val gender: String?) {
    /**
     * These codes must match the strings fromValue accepts, or values will not round-trip.
     */
    MALE("M"),    // Male gender represented by "M"
    FEMALE("F"),  // Female gender represented by "F"
    OTHER("O"),   // Other gender represented by "O"
    /**
     * UNKNOWN has no code, so fromValue returns it for null and for any unmatched string.
     */
    UNKNOWN(null); // Unknown gender represented by `null`

    companion object {
        /**
         * Converts a string value to the corresponding [PrivonorGender] instance.
         *
         * This function takes an abbreviated gender string ("M", "F", "O") and returns
         * the corresponding [PrivonorGender] value. If the input value is null or does not
         * match any known gender, it defaults to [PrivonorGender.UNKNOWN].
         *
         * @param value The abbreviated gender string to convert.
         * @return The corresponding [PrivonorGender] instance or [PrivonorGender.UNKNOWN] if no match is found.
         */
        fun fromValue(value: String?): PrivonorGender {
            // Matching is exact and case-sensitive: "m" or " M" becomes UNKNOWN.
            return when (value) {
                "M" -> MALE
                "F" -> FEMALE
                "O" -> OTHER
                else -> UNKNOWN
            }
        }
    }
}
