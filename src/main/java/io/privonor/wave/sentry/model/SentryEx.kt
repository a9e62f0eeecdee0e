/*
 * Represents an exception report as a list of values, one per throwable, built either from JSON or
 * directly from a Throwable through the secondary constructor. The companion walks the cause chain
 * from the outermost throwable inward, splitting each class name into package and simple name and
 * capturing its stack trace.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryEx(val values: List<SentryExceptionValue> = emptyList()) {
    constructor(t: Throwable) : this(exceptionValues(t))

    @JsonClass(generateAdapter = true)
    data class SentryExceptionValue(
        val type: String,
        val value: String?,
        val module: String,
        val stacktrace: SentryStacktrace,
    )

    companion object {
        // One value per throwable in the cause chain; stops when a cause repeats.
        private fun exceptionValues(t: Throwable): List<SentryExceptionValue> {
            val exceptions = mutableListOf<SentryExceptionValue>()
            var current: Throwable? = t
            // Guards against cause chains that loop back on themselves, which would otherwise
            // never end.
            val seen = hashSetOf<Throwable>()

            while (current != null && !seen.contains(current)) {
                val fullClassName = current.javaClass.name
                val lastDotIndex = fullClassName.lastIndexOf('.')
                // Splits at the last dot: java.lang.IllegalStateException gives module java.lang
                // and type IllegalStateException, and a name without a dot gives an empty module.
                val (module, type) = if (lastDotIndex < 0) {
                    "" to fullClassName
                } else {
                    fullClassName.substring(0, lastDotIndex) to fullClassName.substring(
                        lastDotIndex + 1,
                        fullClassName.length
                    )
                }

                val value = SentryExceptionValue(
                    type = type,
                    value = current.message,
                    module = module,
                    stacktrace = SentryStacktrace(current)
                )

                exceptions.add(value)
                seen.add(current)
                current = current.cause
            }

            return exceptions
        }
    }
}
