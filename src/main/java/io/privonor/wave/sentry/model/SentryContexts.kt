/*
 * Groups the device, OS and app contexts; all three are required.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryContexts(
    val device: SentryDeviceContext,
    val os: SentryOsContext,
    val app: SentryAppContext,
)
