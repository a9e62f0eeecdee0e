package io.privonor.wave.util

/** Keys of the values that the SDK keeps in its preferences. */
enum class PreferenceKeys(val key: String) {
    TCString("IABTCF_TCString"),
}
