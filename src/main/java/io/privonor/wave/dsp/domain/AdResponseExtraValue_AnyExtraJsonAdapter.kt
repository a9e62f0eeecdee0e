/*
 * Reads and writes AnyExtra as a JSON object with typeUrl and value keys. typeUrl must be present
 * and non-null. value may be absent, and fromJson records whether it was read in a bit mask. When
 * value is missing, the object is built through the constructor that applies the ByteString.EMPTY
 * default, which is found by reflection and cached. When value was read, the plain constructor is
 * called instead. toJson always writes both keys.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import okio.ByteString

class AdResponseExtraValue_AnyExtraJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<AdResponseExtraValue.AnyExtra>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeUrl", "value")

    private val typeUrlAdapter: JsonAdapter<String> = joshi.adapter<String>(
        String::class.java,
        emptySet(),
        "typeUrl"
    )

    private val valueAdapter: JsonAdapter<ByteString> = joshi.adapter<ByteString>(
        ByteString::class.java,
        emptySet(),
        "value"
    )

    /**
     * Holds the cached constructor. Volatile makes one thread's lookup visible to others, and two
     * threads that race may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<AdResponseExtraValue.AnyExtra>? = null

    override fun fromJson(reader: JsonReader): AdResponseExtraValue.AnyExtra {
        var typeUrl: String? = null
        var value_: ByteString? = null
        // bit 1 cleared once "value" was read, so its default is not needed
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> typeUrl = this.typeUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeUrl", "typeUrl", reader)
                1 -> {
                    // An explicit JSON null for value is rejected here rather than falling back to
                    // the empty default.
                    value_ = this.valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, and mask0 reaches it only after value was read, so
        // value_ is non-null and the cast holds.
        if (mask0 == 0xfffffffd.toInt()) {
            return AdResponseExtraValue.AnyExtra(
                typeUrl = typeUrl ?: throw Util.missingProperty("typeUrl", "typeUrl", reader),
                value = value_ as ByteString,
            )
        } else {
            // Use the synthetic constructor so the default value is applied
            val localConstructor: Constructor<AdResponseExtraValue.AnyExtra> = this.constructorRef
                ?: AdResponseExtraValue.AnyExtra::class.java.getDeclaredConstructor(
                    String::class.java,
                    ByteString::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"typeUrl":"t"} leaves mask0 at -1, so this call passes null for value_
            // with mask -1, and the constructor substitutes ByteString.EMPTY. The trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                typeUrl ?: throw Util.missingProperty("typeUrl", "typeUrl", reader),
                value_,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdResponseExtraValue.AnyExtra?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeUrl")
        this.typeUrlAdapter.toJson(writer, value.typeUrl)
        writer.name("value")
        this.valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "AdResponseExtraValue.AnyExtra" + ')')
    }
}
