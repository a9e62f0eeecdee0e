/*
 * Reads and writes DataRetention as a JSON object whose three properties are all optional. A boxed
 * Int adapter serves stdRetention, and one Map<String, Int> adapter serves both purpose maps.
 * Nothing is checked for null, so absent keys simply stay null.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataRetentionJsonAdapter(
    joshi: Moshi
) : JsonAdapter<DataRetention>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stdRetention", "purposes", "specialPurposes")

    /**
     * javaObjectType asks for the boxed Integer type, matching the nullable Int? field.
     */
    private val integerAdapter: JsonAdapter<Int?> = joshi.adapter(Int::class.javaObjectType, emptySet(), "stdRetention")

    private val mapAdapter: JsonAdapter<Map<String, Int>?> = joshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
        emptySet(),
        "purposes"
    )

    override fun fromJson(reader: JsonReader): DataRetention? {
        var stdRetention: Int? = null
        var purposes: Map<String, Int>? = null
        var specialPurposes: Map<String, Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Stored without a null check, so a null from the adapter or an absent key leaves
                // the field null, and a repeated key keeps its last value.
                0 -> stdRetention = integerAdapter.fromJson(reader)
                1 -> purposes = mapAdapter.fromJson(reader)
                2 -> specialPurposes = mapAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so it and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DataRetention(
            stdRetention = stdRetention,
            purposes = purposes,
            specialPurposes = specialPurposes
        )
    }

    override fun toJson(writer: JsonWriter, value: DataRetention?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are written in a fixed order even when the value is null.
        writer.name("stdRetention")
        integerAdapter.toJson(writer, value?.stdRetention)
        writer.name("purposes")
        mapAdapter.toJson(writer, value?.purposes)
        writer.name("specialPurposes")
        mapAdapter.toJson(writer, value?.specialPurposes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DataRetention)"
    }
}
