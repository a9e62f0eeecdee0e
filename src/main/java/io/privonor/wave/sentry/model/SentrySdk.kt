/*
 * Identifies the SDK by name and version, and both have defaults used when the JSON omits them.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentrySdk (
    @Json(name = "name")
    val sdkName : String = "io.privonor.wave",
    @Json(name = "version")
    val sdkVersion : String = "1.3.4"
)
