/*
 * Holds one formatted message string, serialized under the key formatted.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryMessage(val formatted: String)
