/*
 * Converts AdditionalVendor to and from JSON objects through Moshi, handing each value to an int,
 * string or boolean adapter taken from the Moshi instance at construction. fromJson records in a
 * bitmask which of the two defaulted flags appeared. When both did, it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection
 * once and then cached. toJson writes all five fields in a fixed order.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalVendorJsonAdapter(
    joshi: Moshi
) : JsonAdapter<AdditionalVendor>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "pp", "enabled", "isGoogle")

    private val intAdapter: JsonAdapter<Int> = joshi.adapter(
        Int::class.java, emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = joshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = joshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enabled"
    )

    /**
     * Filled by the first fromJson that needs defaults; concurrent first calls may each look it
     * up, and whichever is stored is reused afterwards.
     */
    @Volatile
    private var constructor: Constructor<AdditionalVendor>? = null

    override fun fromJson(reader: JsonReader): AdditionalVendor? {
        // Starts with all bits set; reading enabled clears bit 3 and reading isGoogle clears bit
        // 4, and a bit left set tells the defaults constructor to use that parameter's default.
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var pp: String? = null
        var enabled = false
        var isGoogle = false

        reader.beginObject()
        // A key repeated in the input is assigned again, so its last value wins, and a JSON null
        // for any known key throws at once, even for the flags.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> pp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pp", "pp", reader)
                3 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    isGoogle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGoogle", "isGoogle", reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with 0x08 and 0x10 cleared is -25, meaning both flags were present; reading only
        // enabled leaves -9, so isGoogle comes from its default.
        if (mask == -25) {
            id ?: throw Util.missingProperty("id", "id", reader)
            name ?: throw Util.missingProperty("name", "name", reader)
            pp ?: throw Util.missingProperty("pp", "pp", reader)

            return AdditionalVendor(
                id = id,
                name = name,
                pp = pp,
                enabled = enabled,
                isGoogle = isGoogle
            )
        }

        // Not every defaulted property was read: go through the synthetic defaults constructor
        val localConstructor: Constructor<AdditionalVendor> =
            this.constructor ?: AdditionalVendor::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructor = it }

        // Required fields are checked only after the whole object is consumed, and a missing id,
        // name or pp throws, naming that property.
        id ?: throw Util.missingProperty("id", "id", reader)
        name ?: throw Util.missingProperty("name", "name", reader)
        pp ?: throw Util.missingProperty("pp", "pp", reader)

        return localConstructor.newInstance(
            id, name, pp, enabled, isGoogle, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalVendor?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter?.toJson(writer, value?.id)
        writer.name("name")
        stringAdapter?.toJson(writer, value?.name)
        writer.name("pp")
        stringAdapter?.toJson(writer, value?.pp)
        writer.name("enabled")
        booleanAdapter?.toJson(writer, value?.enabled)
        writer.name("isGoogle")
        booleanAdapter?.toJson(writer, value?.isGoogle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdditionalVendor)"
    }
}
