/*
 * Moshi adapter that reads and writes AdapterConfig as a JSON object. fromJson records in a
 * bitmask which defaultable fields appeared. If all of them appeared, it uses the primary
 * constructor; otherwise it uses the defaults-aware constructor, found by reflection and cached.
 * toJson always writes all four keys in a fixed order.
 */
package io.privonor.wave.mediation.adapter.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import io.privonor.wave.mediation.AdapterManifest
import java.lang.reflect.Constructor

internal class AdapterConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdapterConfig>() {

    /**
     * The key order fixes the indices that selectName returns below: 0 is manifest, 1 appId, 2
     * extra and 3 timeout. Any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manifest", "appId", "extra", "timeout")
    private val adapterManifestAdapter: JsonAdapter<AdapterManifest> =
        moshi.adapter(AdapterManifest::class.java, emptySet(), "manifest")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeout")

    override fun toString(): String = "GeneratedJsonAdapter(AdapterConfig)"

    override fun fromJson(reader: JsonReader): AdapterConfig {
        reader.beginObject()
        var manifest: AdapterManifest? = null
        var appId: String? = null
        var extra: String? = null
        // This is a placeholder. It is only passed on while timeout's mask bit is still set, and
        // the constructor then substitutes the default.
        var timeout: Long? = 0L
        // All bits start set. Reading appId, extra or timeout clears bit 1, 2 or 3 respectively,
        // so a bit still set means that field takes its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> manifest = adapterManifestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("manifest", "manifest", reader)
                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    extra = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    timeout = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeout", "timeout", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff1 means appId, extra and timeout all appeared. For example, JSON
        // holding only manifest and appId leaves 0xfffffffd, so the else branch runs, giving extra
        // null and timeout 60000.
        return if (mask == 0xfffffff1.toInt()) {
            AdapterConfig(
                manifest = manifest ?: throw Util.missingProperty("manifest", "manifest", reader),
                appId = appId,
                extra = extra,
                timeout = timeout!!
            )
        } else {
            // The lookup takes the primary parameters followed by the int mask and the marker
            // type. This matches the constructor Kotlin provides for default arguments.
            @Suppress("UNCHECKED_CAST")
            val constructorRef: Constructor<AdapterConfig> = this.constructorRef
                ?: AdapterConfig::class.java.getDeclaredConstructor(
                    AdapterManifest::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                ).also { this.constructorRef = it }
            // For each set mask bit, this constructor ignores the passed value and uses the
            // declared default. The trailing null fills the marker slot.
            constructorRef.newInstance(
                manifest ?: throw Util.missingProperty("manifest", "manifest", reader),
                appId,
                extra,
                timeout,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<AdapterConfig>? = null

    override fun toJson(
        writer: JsonWriter,
        value: AdapterConfig?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("manifest")
        adapterManifestAdapter.toJson(writer, value.manifest)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value.extra)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }
}
