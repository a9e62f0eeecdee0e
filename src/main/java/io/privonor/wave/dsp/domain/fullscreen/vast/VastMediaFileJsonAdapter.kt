/*
 * Converts VastMediaFile to and from a JSON object with Moshi. fromJson accepts the twelve known
 * names in any order and rejects a JSON null for value and for the Int and Boolean properties. In
 * mask0 it tracks only the two properties that have defaults, mediaLocalPath and duration. Missing
 * required properties raise missingProperty after the object ends. When both defaulted properties
 * were read the public constructor is used; otherwise the reflected constructor, cached in
 * constructorRef, receives the mask so the class supplies their defaults. toJson writes all twelve
 * names in declaration order.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class VastMediaFileJsonAdapter(joshi: Moshi) : JsonAdapter<VastMediaFile>() {
    /**
     * Positions 0 to 11 feed the when branches, and positions 10 and 11 must stay aligned with
     * bits 10 and 11 of mask0, because mask bit numbers follow constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value", "id", "delivery", "type", "bitrate", "width",
        "height", "scalable", "maintainAspectRatio", "apiFramework",
        "mediaLocalPath", "duration",
    )

    /**
     * This non-null String adapter is used only for value; the five nullable string properties
     * share nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        joshi.adapter(String::class.java, emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        joshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by bitrate, width, height and duration; at each use, a JSON null from it is turned
     * into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> =
        joshi.adapter(Int::class.java, emptySet(), "bitrate")

    /**
     * Shared by scalable and maintainAspectRatio, with the same null rejection.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        joshi.adapter(Boolean::class.java, emptySet(), "scalable")

    // Cached synthetic constructor that applies the default values of unset properties.
    @Volatile
    private var constructorRef: Constructor<VastMediaFile>? = null

    override fun fromJson(reader: JsonReader): VastMediaFile {
        var value: String? = null
        var id: String? = null
        var delivery: String? = null
        var type: String? = null
        var bitrate: Int? = null
        var width: Int? = null
        var height: Int? = null
        var scalable: Boolean? = null
        var maintainAspectRatio: Boolean? = null
        var apiFramework: String? = null
        var mediaLocalPath: String? = null
        // Starts at 0 rather than null because it is passed as a primitive int. If duration is
        // absent, bit 11 stays set and the constructor replaces this 0 with the class default.
        var duration: Int = 0
        // Only properties with default values clear a bit when read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // This property is required: a JSON null fails here, while an absent key is only
                // detected after endObject, by missingProperty.
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value_", "value", reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> delivery = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> bitrate = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bitrate", "bitrate", reader)
                5 -> width = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                6 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                7 -> scalable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scalable", "scalable", reader)
                8 -> maintainAspectRatio = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maintainAspectRatio", "maintainAspectRatio", reader)
                9 -> apiFramework = nullableStringAdapter.fromJson(reader)
                // -1025 is ~(1 shl 10), which clears bit 10 for mediaLocalPath; -2049 below is ~(1
                // shl 11), for duration. No other bit is ever cleared.
                10 -> { mediaLocalPath = nullableStringAdapter.fromJson(reader); mask0 = mask0 and -1025 }
                11 -> { duration = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader); mask0 = mask0 and -2049 }
            }
        }
        reader.endObject()
        // -3073 is -1 with bits 10 and 11 cleared, so equality means both defaulted properties
        // were read. Example: JSON without duration leaves mask0 at -1025, which goes to the
        // reflected path.
        return if (mask0 == -3073) {
            VastMediaFile(
                value = value ?: throw Util.missingProperty("value_", "value", reader),
                id = id,
                delivery = delivery,
                type = type,
                bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                scalable = scalable ?: throw Util.missingProperty("scalable", "scalable", reader),
                maintainAspectRatio = maintainAspectRatio ?: throw Util.missingProperty(
                    "maintainAspectRatio", "maintainAspectRatio", reader),
                apiFramework = apiFramework,
                mediaLocalPath = mediaLocalPath,
                duration = duration,
            )
        } else {
            // The parameter list is the twelve properties in declaration order, then the Int mask
            // and the marker. Primitives use javaPrimitiveType so the lookup matches int and
            // boolean parameters. The first caller stores the result in constructorRef, and a race
            // only repeats the lookup.
            val localConstructor: Constructor<VastMediaFile> = this.constructorRef
                ?: VastMediaFile::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Required properties are checked before the call, just as in the direct path. In the
            // -1025 example bit 11 is set, so duration's placeholder 0 is replaced by the class
            // default, which is also 0, and mediaLocalPath keeps its JSON value.
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                value ?: throw Util.missingProperty("value_", "value", reader),
                id,
                delivery,
                type,
                bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                scalable ?: throw Util.missingProperty("scalable", "scalable", reader),
                maintainAspectRatio ?: throw Util.missingProperty(
                    "maintainAspectRatio", "maintainAspectRatio", reader),
                apiFramework,
                mediaLocalPath,
                duration,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VastMediaFile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All twelve names are written in declaration order; null id, delivery, type, apiFramework
        // or mediaLocalPath values follow the writer's serializeNulls setting.
        writer.name("value"); stringAdapter.toJson(writer, value.value)
        writer.name("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("delivery"); nullableStringAdapter.toJson(writer, value.delivery)
        writer.name("type"); nullableStringAdapter.toJson(writer, value.type)
        writer.name("bitrate"); intAdapter.toJson(writer, value.bitrate)
        writer.name("width"); intAdapter.toJson(writer, value.width)
        writer.name("height"); intAdapter.toJson(writer, value.height)
        writer.name("scalable"); booleanAdapter.toJson(writer, value.scalable)
        writer.name("maintainAspectRatio"); booleanAdapter.toJson(writer, value.maintainAspectRatio)
        writer.name("apiFramework"); nullableStringAdapter.toJson(writer, value.apiFramework)
        writer.name("mediaLocalPath"); nullableStringAdapter.toJson(writer, value.mediaLocalPath)
        writer.name("duration"); intAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    /**
     * The capacity 35 is the length of GeneratedJsonAdapter(VastMediaFile): 21 plus 13 plus 1.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("VastMediaFile").append(')') }
}
