package io.privonor.wave.sentry.model

import f4.I_2
import f4.m_2

/**
 * Only name and the two screen pixel sizes are non-null. The adapter rejects JSON that lacks any
 * of them, and every other field stays null when its key is absent.
 */
@I_2
data class SentryDeviceContext(
    val name: String,
    val family: String?,
    val model: String?,
    @m_2(name = "model_id")
    val modelId: String?,
    val arch: String?,
    @m_2(name = "battery_level")
    val batteryLevel: Double?,
    val manufacturer: String?,
    @m_2(name = "screen_resolution")
    val screenResolution: String?,
    @m_2(name = "screen_height_pixels")
    val screenHeightPixels: Int,
    @m_2(name = "screen_width_pixels")
    val screenWidthPixels: Int,
    val online: Boolean?,
    val charging: Boolean?,
    val simulator: Boolean?,
    @m_2(name = "memory_size")
    val memorySize: Long?,
    @m_2(name = "free_memory")
    val freeMemory: Long?,
    @m_2(name = "usable_memory")
    val usableMemory: Long?,
    @m_2(name = "storage_size")
    val storageSize: Long?,
    @m_2(name = "free_storage")
    val freeStorage: Long?,
    @m_2(name = "external_storage_size")
    val externalStorageSize: Long?,
    @m_2(name = "external_free_storage")
    val externalFreeStorage: Long?,
    @m_2(name = "boot_time")
    val bootTime: String?,
    val timezone: String?,
    val language: String?,
    @m_2(name = "processor_count")
    val processorCount: Int?,
    @m_2(name = "device_type")
    val deviceType: String?,
)
