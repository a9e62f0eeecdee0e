/*
 * Reads and writes Verification objects as JSON through Moshi. fromJson records in a bit mask
 * which of the three keys appeared, and uses the mask to pick a constructor. toJson always writes
 * all three keys in a fixed order through one shared String adapter.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationJsonAdapter(joshi: Moshi) : JsonAdapter<Verification>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vendor", "javascriptResource", "verificationParameters")

    private val stringAdapter: JsonAdapter<String?> =
        joshi.adapter(String::class.java, emptySet(), "vendor")

    /**
     * Holds the reflective default-argument constructor so the lookup is done once and reused.
     * Concurrent first calls may each do the lookup, which repeats the work.
     */
    @Volatile private var cachedConstructor: Constructor<Verification>? = null

    override fun fromJson(reader: JsonReader): Verification {
        var vendor: String? = null
        var javascriptResource: String? = null
        var verificationParameters: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vendor = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    javascriptResource = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    verificationParameters = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present, so the plain
        // constructor is enough. For example, if only vendor is present, the mask is -1 and ~1 =
        // -2, so the else branch runs.
        return if (mask == -8) {
            Verification(vendor, javascriptResource, verificationParameters)
        } else {
            val localConstructor: Constructor<Verification>? = this.cachedConstructor
            val constructor = localConstructor ?: Verification::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Set bits tell the synthetic constructor which parameters take their declared
            // defaults. The trailing null fills the marker parameter.
            constructor.newInstance(vendor, javascriptResource, verificationParameters, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Verification?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendor")
        this.stringAdapter.toJson(writer, value.vendor)
        writer.name("javascriptResource")
        this.stringAdapter.toJson(writer, value.javascriptResource)
        writer.name("verificationParameters")
        this.stringAdapter.toJson(writer, value.verificationParameters)
        writer.endObject()
    }

    /**
     * The capacity of 34 is exactly the length of GeneratedJsonAdapter(Verification).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Verification").append(')')
    }
}
