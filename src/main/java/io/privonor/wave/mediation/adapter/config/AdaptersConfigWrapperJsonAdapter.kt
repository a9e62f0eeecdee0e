/*
 * Moshi adapter for AdaptersConfigWrapper as a JSON object with the single key configs. Its
 * elements are handled by a list adapter resolved from moshi, which relies on whichever
 * AdapterConfig adapter moshi supplies. Unknown keys are skipped when reading.
 */
package io.privonor.wave.mediation.adapter.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class AdaptersConfigWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdaptersConfigWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("configs")
    /**
     * The parameterized List<AdapterConfig> type lets moshi build a collection adapter around the
     * element adapter.
     */
    private val listOfAdapterConfigAdapter: JsonAdapter<List<AdapterConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdapterConfig::class.java), emptySet(), "configs")

    override fun fromJson(reader: JsonReader): AdaptersConfigWrapper {
        reader.beginObject()
        var configs: List<AdapterConfig>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> configs = listOfAdapterConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("configs", "configs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing configs key throws missingProperty, and a JSON null throws unexpectedNull
        // earlier. An empty array still yields an empty list.
        return AdaptersConfigWrapper(
            configs = configs ?: throw Util.missingProperty("configs", "configs", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdaptersConfigWrapper?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("configs")
        listOfAdapterConfigAdapter.toJson(writer, value.configs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdaptersConfigWrapper)"
}
