/*
 * Describes the device OS for JSON. name, version, build and kernel version have constant or
 * platform defaults, and a failing os.version lookup gives null. rooted has no default.
 */
package io.privonor.wave.sentry.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SentryOsContext(
    val name: String = "Android",
    val version: String? = Build.VERSION.RELEASE,
    val build: String? = Build.ID,
    @Json(name = "kernel_version") val kernelVersion: String? =
        try { System.getProperty("os.version") } catch (e: Exception) { null },


    val rooted: Boolean?
)
