/*
 * Carries app-level details for an event context as six nullable strings, each mapped to a
 * snake_case JSON key such as device_app_hash or app_build.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SentryAppContext(
    @Json(name = "device_app_hash") val deviceAppHash: String?,
    @Json(name = "build_type") val buildType: String?,
    @Json(name = "app_identifier") val appIdentifier: String?,
    @Json(name = "app_name") val appName: String?,
    @Json(name = "app_version") val appVersion: String?,
    @Json(name = "app_build") val appBuild: String?,
)
