package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

import g4.f_2

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

/**
 * value, bitrate, width, height, scalable and maintainAspectRatio are required. A JSON null in any
 * of them, or in duration, throws while reading. An absent required property throws only after the
 * object is read.
 */
class VastMediaFileJsonAdapter(joshi: i_2) : E_2<VastMediaFile>() {
    private val options: Y_2 = V_2.a(
        "value", "id", "delivery", "type", "bitrate", "width",
        "height", "scalable", "maintainAspectRatio", "apiFramework",
        "mediaLocalPath", "duration",
    )

    private val stringAdapter: E_2<String> =
        joshi.c(String::class.java, emptySet(), "value")

    private val nullableStringAdapter: E_2<String?> =
        joshi.c(String::class.java, emptySet(), "id")

    private val intAdapter: E_2<Int> =
        joshi.c(Int::class.java, emptySet(), "bitrate")

    private val booleanAdapter: E_2<Boolean> =
        joshi.c(Boolean::class.java, emptySet(), "scalable")

    // Cached synthetic constructor that applies the default values of unset properties.
    @Volatile
    private var constructorRef: Constructor<VastMediaFile>? = null

    override fun fromJson(reader: e0_2): VastMediaFile {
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
        // duration starts at its default 0, so only an explicit null fails. Leaving it out does
        // not.
        var duration: Int = 0
        // Only properties with default values clear a bit when read from the JSON.
        var mask0 = -1
        reader.h()
        while (reader.f()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw f_2.i("value_", "value", reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> delivery = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> bitrate = intAdapter.fromJson(reader)
                    ?: throw f_2.i("bitrate", "bitrate", reader)
                5 -> width = intAdapter.fromJson(reader)
                    ?: throw f_2.i("width", "width", reader)
                6 -> height = intAdapter.fromJson(reader)
                    ?: throw f_2.i("height", "height", reader)
                7 -> scalable = booleanAdapter.fromJson(reader)
                    ?: throw f_2.i("scalable", "scalable", reader)
                8 -> maintainAspectRatio = booleanAdapter.fromJson(reader)
                    ?: throw f_2.i("maintainAspectRatio", "maintainAspectRatio", reader)
                9 -> apiFramework = nullableStringAdapter.fromJson(reader)
                // -1025 clears bit 10 (0x400) and -2049 clears bit 11 (0x800). These are the
                // positions of mediaLocalPath and duration among the twelve properties.
                10 -> { mediaLocalPath = nullableStringAdapter.fromJson(reader); mask0 = mask0 and -1025 }
                11 -> { duration = intAdapter.fromJson(reader)
                    ?: throw f_2.i("duration", "duration", reader); mask0 = mask0 and -2049 }
            }
        }
        reader.l()
        // -3073 is -1 with bits 10 and 11 cleared (0xC00), meaning both defaulted properties were
        // present. If only duration is missing, mask0 is -1025 and the cached constructor supplies
        // its default.
        return if (mask0 == -3073) {
            VastMediaFile(
                value = value ?: throw f_2.b("value_", "value", reader),
                id = id,
                delivery = delivery,
                type = type,
                bitrate = bitrate ?: throw f_2.b("bitrate", "bitrate", reader),
                width = width ?: throw f_2.b("width", "width", reader),
                height = height ?: throw f_2.b("height", "height", reader),
                scalable = scalable ?: throw f_2.b("scalable", "scalable", reader),
                maintainAspectRatio = maintainAspectRatio ?: throw f_2.b(
                    "maintainAspectRatio", "maintainAspectRatio", reader),
                apiFramework = apiFramework,
                mediaLocalPath = mediaLocalPath,
                duration = duration,
            )
        } else {
            // The list is the twelve property types followed by the Int mask and one trailing
            // parameter that gets null. Adding or reordering a property changes it.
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
                    f_2.d,
                ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                value ?: throw f_2.b("value_", "value", reader),
                id,
                delivery,
                type,
                bitrate ?: throw f_2.b("bitrate", "bitrate", reader),
                width ?: throw f_2.b("width", "width", reader),
                height ?: throw f_2.b("height", "height", reader),
                scalable ?: throw f_2.b("scalable", "scalable", reader),
                maintainAspectRatio ?: throw f_2.b(
                    "maintainAspectRatio", "maintainAspectRatio", reader),
                apiFramework,
                mediaLocalPath,
                duration,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: f4.f_2, value: VastMediaFile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("value"); stringAdapter.toJson(writer, value.value)
        writer.h("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.h("delivery"); nullableStringAdapter.toJson(writer, value.delivery)
        writer.h("type"); nullableStringAdapter.toJson(writer, value.type)
        writer.h("bitrate"); intAdapter.toJson(writer, value.bitrate)
        writer.h("width"); intAdapter.toJson(writer, value.width)
        writer.h("height"); intAdapter.toJson(writer, value.height)
        writer.h("scalable"); booleanAdapter.toJson(writer, value.scalable)
        writer.h("maintainAspectRatio"); booleanAdapter.toJson(writer, value.maintainAspectRatio)
        writer.h("apiFramework"); nullableStringAdapter.toJson(writer, value.apiFramework)
        writer.h("mediaLocalPath"); nullableStringAdapter.toJson(writer, value.mediaLocalPath)
        writer.h("duration"); intAdapter.toJson(writer, value.duration)
        writer.t()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("VastMediaFile").append(')') }
}
