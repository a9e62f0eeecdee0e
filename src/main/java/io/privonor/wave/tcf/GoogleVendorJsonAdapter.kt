/*
 * Converts GoogleVendor to and from a JSON object with Moshi, delegating each field to an adapter
 * obtained once from the given Moshi instance. fromJson gathers fields into locals and records in
 * a bit mask whether the defaulted enabled parameter was supplied. That mask chooses between the
 * ordinary constructor and the Kotlin synthetic defaults constructor, which is looked up by
 * reflection once and then cached. toJson always writes all five keys.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleVendorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleVendor>() {
    /**
     * This order must match the branch numbers in fromJson. Index 4 (enabled) is also the bit
     * position cleared in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "pp", "otherPartnerId", "enabled")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The boxed Integer type lets otherPartnerId accept a JSON null, unlike the primitive adapter
     * used for id.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "otherPartnerId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    /**
     * Caches the synthetic constructor, marked volatile so a value written by one thread is seen
     * by others. Concurrent first calls may each look it up, and the last assignment stays.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleVendor>? = null

    override fun fromJson(reader: JsonReader): GoogleVendor {
        // This false is only a placeholder when enabled is absent. In that case the synthetic
        // constructor substitutes the declared default, because bit 4 of the mask is still set.
        var enabled: Boolean = false
        var id: Int? = null
        var name: String? = null
        var pp: String? = null
        var otherPartnerId: Int? = null
        reader.beginObject()
        // Bit 4 is cleared once "enabled" is read; otherwise its default comes from the synthetic constructor
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    pp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pp", "pp", reader)
                }
                3 -> {
                    otherPartnerId = integerAdapter.fromJson(reader)
                }

                4 -> {
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)

                    // 0xFFFFFFEF is -1 with only 0x10 cleared, so -1 and it gives -17.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // Worked case: with enabled present the mask is -17 and the plain constructor runs.
        // Without it the mask stays -1, which is not -17, so the reflective path fills in the
        // default.
        if (mask == 0xFFFFFFEF.toInt()) {
            return GoogleVendor(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                pp ?: throw Util.missingProperty("pp", "pp", reader),
                otherPartnerId,
                enabled
            )
        } else {
            val localConstructor: Constructor<GoogleVendor>? = constructorRef
            // This parameter list mirrors the synthetic defaults constructor: the five properties,
            // an Int mask and a trailing marker type. Any change to GoogleVendor's properties
            // requires the same change to this list.
            val constructor = localConstructor ?: GoogleVendor::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                java.lang.Integer::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Required fields are still checked here. The mask is passed so that only flagged
            // parameters get their defaults, and the final null fills the marker slot.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                pp ?: throw Util.missingProperty("pp", "pp", reader),
                otherPartnerId,
                enabled,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GoogleVendor?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pp")
        stringAdapter.toJson(writer, value.pp)
        writer.name("otherPartnerId")
        integerAdapter.toJson(writer, value.otherPartnerId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * 34 is the string length: 21 for the prefix with its parenthesis, 12 for GoogleVendor and 1
     * for the closing parenthesis.
     */
    override fun toString() = buildString(34) { append("GeneratedJsonAdapter(GoogleVendor)") }
}
