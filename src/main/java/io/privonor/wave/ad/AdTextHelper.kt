package io.privonor.wave.ad

/**
 * Builds the toString text of the JSON adapters in a builder of the given capacity (the length of
 * the text, so it never grows). label names the value for error messages only.
 */
object AdTextHelper {
    fun buildString(capacity: Int, text: String, @Suppress("UNUSED_PARAMETER") label: String): String =
        StringBuilder(capacity).append(text).toString()
}
