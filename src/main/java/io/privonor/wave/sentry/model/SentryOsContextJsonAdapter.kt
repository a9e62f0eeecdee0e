/*
 * Converts SentryOsContext to and from JSON, reading kernelVersion from the key kernel_version.
 * fromJson records in a bit mask which defaulted fields (name, version, build, kernel_version)
 * appeared. When all four did, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection once and cached, so absent fields take their
 * platform defaults. rooted has no default and stays null when absent.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SentryOsContextJsonAdapter(moshi: Moshi) : JsonAdapter<SentryOsContext>() {
    @Volatile
    private var cachedConstructor: Constructor<SentryOsContext>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "version",
        "build",
        "kernel_version",
        "rooted"
    )

    /**
     * Requested for the same String type as stringAdapter, but the non-null Kotlin type marks name
     * as the only string field here that rejects JSON null.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "version"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "rooted"
    )
    override fun fromJson(reader: JsonReader): SentryOsContext {
        var name: String? = null
        var version: String? = null
        var build: String? = null
        var kernelVersion: String? = null
        var rooted: Boolean? = null
        // Bits 0 to 3 stand for name, version, build and kernel_version, and each read clears its
        // bit. All four present gives -1 & ~15 = -16.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                    mask0 = mask0 and (1L shl 0).inv().toInt()
                }

                1 -> {
                    // An explicit JSON null is kept and still clears the bit, so it overrides the
                    // default rather than falling back to it.
                    version = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1L shl 1).inv().toInt()
                }

                2 -> {
                    build = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1L shl 2).inv().toInt()
                }

                3 -> {
                    kernelVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1L shl 3).inv().toInt()
                }

                // rooted is not tracked in the mask, so an absent or null value both give null.
                4 -> rooted = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -16) {
            return SentryOsContext(
                name = name as String, version = version, build = build, kernelVersion = kernelVersion,
                rooted = rooted
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<SentryOsContext>? = this.cachedConstructor
            if (localConstructor == null) {
                localConstructor = SentryOsContext::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // For example, JSON with only rooted leaves the mask at -1. All four bits are set, so
            // the constructor uses its defaults and ignores the null locals.
            return localConstructor.newInstance(name, version, build, kernelVersion, rooted, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SentryOsContext?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("version")
        // Null fields still go through the adapter, and whether the key appears depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.version)
        writer.name("build")
        stringAdapter.toJson(writer, value.build)
        writer.name("kernel_version")
        stringAdapter.toJson(writer, value.kernelVersion)
        writer.name("rooted")
        booleanAdapter.toJson(writer, value.rooted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SentryOsContext)"
    }
}
