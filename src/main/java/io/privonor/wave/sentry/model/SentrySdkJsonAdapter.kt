/*
 * Converts SentrySdk to and from a JSON object with the keys name and version, both optional.
 * fromJson tracks in a bit mask which keys appeared. With both present it calls the primary
 * constructor. Otherwise the Kotlin default-argument constructor, looked up by reflection once and
 * cached in a volatile field, supplies the missing defaults.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SentrySdkJsonAdapter(moshi: Moshi) : JsonAdapter<SentrySdk>() {
    @Volatile
    private var cachedConstructor: Constructor<SentrySdk>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

    /**
     * A single String adapter serves both sdkName and sdkVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "sdkName")
    override fun fromJson(reader: JsonReader): SentrySdk {
        var sdkName: String? = null
        var sdkVersion: String? = null
        // Bit 0 stands for name and bit 1 for version, and a set bit asks the constructor for that
        // default. Reading both gives -1 & ~1 & ~2 = -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding a JSON null throws rather than falling back to the
                    // default.
                    sdkName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sdkName", "name", reader)
                    mask0 = mask0 and (1L shl 0).inv().toInt()
                }

                1 -> {
                    sdkVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sdkVersion", "version", reader)
                    mask0 = mask0 and (1L shl 1).inv().toInt()
                }

            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -4) {
            return SentrySdk(sdkName = sdkName as String, sdkVersion = sdkVersion as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<SentrySdk>? = this.cachedConstructor
            if (localConstructor == null) {
                localConstructor = SentrySdk::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // For example, if only name is present the mask is -1 & ~1 = -2. Bit 1 is still set,
            // so the null sdkVersion is replaced by the class default.
            return localConstructor.newInstance(sdkName, sdkVersion, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SentrySdk?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.sdkName)
        writer.name("version")
        stringAdapter.toJson(writer, value.sdkVersion)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SentrySdk)"
    }
}
