/*
 * Reads and writes DataCategory as a JSON object with three required keys, using an int adapter
 * for id and one shared string adapter for name and description. Values are gathered into nullable
 * locals while keys arrive in any order. The record is built only after endObject.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataCategoryJsonAdapter(
    joshi: Moshi
) : JsonAdapter<DataCategory>() {
    /**
     * Indices 0 to 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description")

    private val intAdapter: JsonAdapter<Int> = joshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = joshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): DataCategory {
        var id: Int? = null
        var name: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown names are not consumed by selectName, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If any of the three keys is absent, a missing-property error is thrown instead of
        // building a partial record.
        return DataCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DataCategory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value?.id)
        writer.name("name")
        stringAdapter.toJson(writer, value?.name)
        writer.name("description")
        stringAdapter.toJson(writer, value?.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DataCategory)"
    }
}
