/*
 * Converts AdResponseExtraValue to and from a JSON object keyed by its five property names, using
 * one adapter per property obtained from joshi at construction. fromJson maps each key to an index
 * via options, lets that property's adapter read the value, and builds the object after the
 * closing brace. toJson writes the keys back in a fixed order. No property is required, so an
 * absent key and a JSON null both leave its slot null.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdResponseExtraValueJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<AdResponseExtraValue>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so these entries
     * must stay in step with the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("anyValue", "stringValue", "intValue", "longValue", "floatValue")

    private val anyValueAdapter: JsonAdapter<AdResponseExtraValue.AnyExtra?> =
        joshi.adapter<AdResponseExtraValue.AnyExtra?>(
            AdResponseExtraValue.AnyExtra::class.java,
            emptySet(),
            "anyValue"
        )

    private val stringValueAdapter: JsonAdapter<String?> =
        joshi.adapter<String?>(String::class.java, emptySet(), "stringValue")

    /**
     * javaObjectType picks the boxed Integer type, as is also done for Long and Float, so these
     * slots can hold null.
     */
    private val intValueAdapter: JsonAdapter<Int?> =
        joshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "intValue")

    private val longValueAdapter: JsonAdapter<Long?> =
        joshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "longValue")

    private val floatValueAdapter: JsonAdapter<Float?> =
        joshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "floatValue")

    override fun fromJson(reader: JsonReader): AdResponseExtraValue {
        var anyValue: AdResponseExtraValue.AnyExtra? = null
        var stringValue: String? = null
        var intValue: Int? = null
        var longValue: Long? = null
        var floatValue: Float? = null
        reader.beginObject()
        // If a key repeats, each occurrence is read and the last one wins. Keys that never appear
        // leave their slot null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> anyValue = this.anyValueAdapter.fromJson(reader)
                1 -> stringValue = this.stringValueAdapter.fromJson(reader)
                2 -> intValue = this.intValueAdapter.fromJson(reader)
                3 -> longValue = this.longValueAdapter.fromJson(reader)
                4 -> floatValue = this.floatValueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdResponseExtraValue(
            anyValue = anyValue,
            stringValue = stringValue,
            intValue = intValue,
            longValue = longValue,
            floatValue = floatValue,
        )
    }

    override fun toJson(writer: JsonWriter, value: AdResponseExtraValue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are always written. A null property reaches the writer as a null value,
        // which Moshi's JsonWriter drops unless serializeNulls is set.
        writer.name("anyValue")
        this.anyValueAdapter.toJson(writer, value.anyValue)
        writer.name("stringValue")
        this.stringValueAdapter.toJson(writer, value.stringValue)
        writer.name("intValue")
        this.intValueAdapter.toJson(writer, value.intValue)
        writer.name("longValue")
        this.longValueAdapter.toJson(writer, value.longValue)
        writer.name("floatValue")
        this.floatValueAdapter.toJson(writer, value.floatValue)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "AdResponseExtraValue" + ')')
    }
}
