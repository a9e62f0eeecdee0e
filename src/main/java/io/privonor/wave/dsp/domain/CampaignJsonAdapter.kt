/*
 * Reads and writes Campaign as a JSON object with the keys id, creativeId, appBundle and language,
 * all through one nullable String adapter. No property is required or defaulted, so fromJson needs
 * no bit mask or reflection. An absent key and a JSON null both leave the property null, and the
 * primary constructor is called directly.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CampaignJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<Campaign>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "creativeId", "appBundle", "language")

    /**
     * This adapter is shared by all four properties, and because it is nullable it accepts and
     * writes JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        joshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Campaign {
        var id: String? = null
        var creativeId: String? = null
        var appBundle: String? = null
        var language: String? = null
        reader.beginObject()
        // Unknown keys are skipped below, and a repeated key is read again and overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> creativeId = this.stringAdapter.fromJson(reader)
                2 -> appBundle = this.stringAdapter.fromJson(reader)
                3 -> language = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Campaign(
            id = id,
            creativeId = creativeId,
            appBundle = appBundle,
            language = language,
        )
    }

    /**
     * Unlike fromJson, this method refuses a null Campaign itself, and it writes all four names
     * even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value: Campaign?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("creativeId")
        this.stringAdapter.toJson(writer, value.creativeId)
        writer.name("appBundle")
        this.stringAdapter.toJson(writer, value.appBundle)
        writer.name("language")
        this.stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Campaign" + ')')
    }
}
