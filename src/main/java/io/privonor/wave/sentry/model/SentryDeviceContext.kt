/*
 * Holds one device's description as a Moshi-serializable value, with Kotlin property names mapped
 * to snake_case JSON keys through @Json. Only name, screenHeightPixels and screenWidthPixels are
 * non-nullable; every other field may be null.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * With generateAdapter set, Moshi produces a dedicated adapter, so the three non-null properties
 * must be present and non-null in the JSON or decoding fails, while absent nullable keys simply
 * become null.
 */
@JsonClass(generateAdapter = true)
data class SentryDeviceContext(
    val name: String,
    val family: String?,
    val model: String?,
    @Json(name = "model_id")
    val modelId: String?,
    val arch: String?,
    @Json(name = "battery_level")
    val batteryLevel: Double?,
    val manufacturer: String?,
    @Json(name = "screen_resolution")
    val screenResolution: String?,
    @Json(name = "screen_height_pixels")
    val screenHeightPixels: Int,
    @Json(name = "screen_width_pixels")
    val screenWidthPixels: Int,
    val online: Boolean?,
    val charging: Boolean?,
    val simulator: Boolean?,
    @Json(name = "memory_size")
    val memorySize: Long?,
    @Json(name = "free_memory")
    val freeMemory: Long?,
    @Json(name = "usable_memory")
    val usableMemory: Long?,
    @Json(name = "storage_size")
    val storageSize: Long?,
    @Json(name = "free_storage")
    val freeStorage: Long?,
    @Json(name = "external_storage_size")
    val externalStorageSize: Long?,
    @Json(name = "external_free_storage")
    val externalFreeStorage: Long?,
    @Json(name = "boot_time")
    val bootTime: String?,
    val timezone: String?,
    val language: String?,
    @Json(name = "processor_count")
    val processorCount: Int?,
    @Json(name = "device_type")
    val deviceType: String?,
)
