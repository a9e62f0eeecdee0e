/*
 * Converts SentryDeviceContext to and from JSON with Moshi, matching keys by their position in a
 * fixed name table. The constructor fetches one delegate adapter per value type from the supplied
 * joshi instance, and fromJson and toJson route each property through the delegate for its type.
 * Decoding gathers fields into nullable locals and builds the object only after the JSON object
 * closes, so key order in the input does not matter. Encoding writes the keys in the same order as
 * the table.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * joshi is used only by the field initializers below, so all delegate lookups happen once, at
 * construction.
 */
public class SentryDeviceContextJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<SentryDeviceContext>() {
    /**
     * The index of each key here is the value selectName returns, so the when branches 0 to 24 in
     * fromJson depend on this exact order; inserting a key shifts every later branch. For example,
     * "model_id" is index 3 and lands in modelId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "family", "model", "model_id", "arch", "battery_level", "manufacturer", "screen_resolution",
        "screen_height_pixels", "screen_width_pixels", "online", "charging", "simulator", "memory_size",
        "free_memory", "usable_memory", "storage_size", "free_storage", "external_storage_size",
        "external_free_storage", "boot_time", "timezone", "language", "processor_count", "device_type"
    )

    /**
     * Non-null String adapter, kept apart from stringAdapter so that a null name can be rejected.
     */
    private val nameAdapter: JsonAdapter<String> = joshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * One nullable String adapter serves all ten optional string fields, even though it was looked
     * up under "family".
     */
    private val stringAdapter: JsonAdapter<String?> = joshi.adapter<String?>(String::class.java, emptySet(), "family")

    /**
     * The boxed Double type is requested so that a JSON null can come back as a Kotlin null.
     */
    private val batteryLevelAdapter: JsonAdapter<Double?> =
        joshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "batteryLevel")

    /**
     * Primitive Int adapter used only for the two required screen dimensions; fromJson still
     * guards its result with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = joshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "screenHeightPixels")

    /**
     * Boxed Boolean, shared by online, charging and simulator, so each may read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = joshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "online")

    /**
     * Boxed Long, shared by all seven memory and storage size fields.
     */
    private val longAdapter: JsonAdapter<Long?> = joshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "memorySize")

    /**
     * Boxed Int for the optional processorCount, unlike the primitive intAdapter used for the
     * required dimensions.
     */
    private val integerAdapter: JsonAdapter<Int?> = joshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "processorCount")

    /**
     * A required key that is present but null throws unexpectedNull inside the loop, and one that
     * is absent throws missingProperty afterwards. A repeated key overwrites the earlier value,
     * because each branch just reassigns. Example: {"name":"a","screen_height_pixels":1} leaves
     * screenWidthPixels null and throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): SentryDeviceContext? {
        reader.beginObject()
        // Every local is nullable, including the Int dimensions, so a key that never appeared can
        // be told apart from a value of 0.
        var name: String? = null
        var family: String? = null
        var model: String? = null
        var modelId: String? = null
        var arch: String? = null
        var batteryLevel: Double? = null
        var manufacturer: String? = null
        var screenResolution: String? = null
        var screenHeightPixels: Int? = null
        var screenWidthPixels: Int? = null
        var online: Boolean? = null
        var charging: Boolean? = null
        var simulator: Boolean? = null
        var memorySize: Long? = null
        var freeMemory: Long? = null
        var usableMemory: Long? = null
        var storageSize: Long? = null
        var freeStorage: Long? = null
        var externalStorageSize: Long? = null
        var externalFreeStorage: Long? = null
        var bootTime: String? = null
        var timezone: String? = null
        var language: String? = null
        var processorCount: Int? = null
        var deviceType: String? = null
        // hasNext turns false at the closing brace, after which endObject can consume it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Only name, screen_height_pixels and screen_width_pixels throw on an explicit
                    // JSON null; every other branch stores the null.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> family = stringAdapter.fromJson(reader)
                2 -> model = stringAdapter.fromJson(reader)
                3 -> modelId = stringAdapter.fromJson(reader)
                4 -> arch = stringAdapter.fromJson(reader)
                5 -> batteryLevel = batteryLevelAdapter.fromJson(reader)
                6 -> manufacturer = stringAdapter.fromJson(reader)
                7 -> screenResolution = stringAdapter.fromJson(reader)
                8 -> {
                    screenHeightPixels = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screenHeightPixels", "screen_height_pixels", reader)
                }
                9 -> {
                    screenWidthPixels = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screenWidthPixels", "screen_width_pixels", reader)
                }
                10 -> online = booleanAdapter.fromJson(reader)
                11 -> charging = booleanAdapter.fromJson(reader)
                12 -> simulator = booleanAdapter.fromJson(reader)
                13 -> memorySize = longAdapter.fromJson(reader)
                14 -> freeMemory = longAdapter.fromJson(reader)
                15 -> usableMemory = longAdapter.fromJson(reader)
                16 -> storageSize = longAdapter.fromJson(reader)
                17 -> freeStorage = longAdapter.fromJson(reader)
                18 -> externalStorageSize = longAdapter.fromJson(reader)
                19 -> externalFreeStorage = longAdapter.fromJson(reader)
                20 -> bootTime = stringAdapter.fromJson(reader)
                21 -> timezone = stringAdapter.fromJson(reader)
                22 -> language = stringAdapter.fromJson(reader)
                23 -> processorCount = integerAdapter.fromJson(reader)
                24 -> deviceType = stringAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before the required-field checks below, so the reader
        // position reported in missingProperty errors lies past the object.
        reader.endObject()
        // The elvis throws here enforce the non-null constructor parameters; the optional fields
        // pass through unchanged, whether null or set.
        return SentryDeviceContext(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            family = family,
            model = model,
            modelId = modelId,
            arch = arch,
            batteryLevel = batteryLevel,
            manufacturer = manufacturer,
            screenResolution = screenResolution,
            screenHeightPixels = screenHeightPixels ?: throw Util.missingProperty("screenHeightPixels", "screen_height_pixels", reader),
            screenWidthPixels = screenWidthPixels ?: throw Util.missingProperty("screenWidthPixels", "screen_width_pixels", reader),
            online = online,
            charging = charging,
            simulator = simulator,
            memorySize = memorySize,
            freeMemory = freeMemory,
            usableMemory = usableMemory,
            storageSize = storageSize,
            freeStorage = freeStorage,
            externalStorageSize = externalStorageSize,
            externalFreeStorage = externalFreeStorage,
            bootTime = bootTime,
            timezone = timezone,
            language = language,
            processorCount = processorCount,
            deviceType = deviceType,
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers who need null output must wrap the
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SentryDeviceContext?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each written name must match its spelling in options, or a JSON document written here
        // would not be read back into the same field.
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("family")
        stringAdapter.toJson(writer, value_.family)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("model_id")
        stringAdapter.toJson(writer, value_.modelId)
        writer.name("arch")
        stringAdapter.toJson(writer, value_.arch)
        writer.name("battery_level")
        // The boxed Double adapter is used so that a null batteryLevel is passed on to the writer
        // rather than failing unboxing.
        batteryLevelAdapter.toJson(writer, value_.batteryLevel)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("screen_resolution")
        stringAdapter.toJson(writer, value_.screenResolution)
        writer.name("screen_height_pixels")
        // Both dimensions are non-null Ints, so these calls always receive a number.
        intAdapter.toJson(writer, value_.screenHeightPixels)
        writer.name("screen_width_pixels")
        intAdapter.toJson(writer, value_.screenWidthPixels)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("charging")
        booleanAdapter.toJson(writer, value_.charging)
        writer.name("simulator")
        booleanAdapter.toJson(writer, value_.simulator)
        writer.name("memory_size")
        longAdapter.toJson(writer, value_.memorySize)
        writer.name("free_memory")
        longAdapter.toJson(writer, value_.freeMemory)
        writer.name("usable_memory")
        longAdapter.toJson(writer, value_.usableMemory)
        writer.name("storage_size")
        longAdapter.toJson(writer, value_.storageSize)
        writer.name("free_storage")
        longAdapter.toJson(writer, value_.freeStorage)
        writer.name("external_storage_size")
        longAdapter.toJson(writer, value_.externalStorageSize)
        writer.name("external_free_storage")
        longAdapter.toJson(writer, value_.externalFreeStorage)
        writer.name("boot_time")
        stringAdapter.toJson(writer, value_.bootTime)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("processor_count")
        // processorCount goes through the boxed integerAdapter, because it may be null, unlike the
        // two screen dimensions.
        integerAdapter.toJson(writer, value_.processorCount)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the output length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "SentryDeviceContext" and 1 for ')'.
     */
    public override fun toString(): String {
        val string = buildString(41) {
            append("GeneratedJsonAdapter(")
            append("SentryDeviceContext")
            append(')')
        }
        return string
    }
}
