/*
 * Reads and writes RetrievedAd as a JSON object with the fields response and createdAt, handing
 * each field's value to an adapter taken from the given Moshi instance. Reading accepts unknown
 * names and any field order, but fails when either field is null or absent.
 */
package io.privonor.wave.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class RetrievedAdJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<RetrievedAd>() {

    /**
     * selectName returns the index of each name here, 0 or 1, or -1 for a name not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("response", "createdAt")

    private val responseAdapter: JsonAdapter<RequestAdResponse> =
        joshi.adapter(RequestAdResponse::class.java, emptySet(), "response")

    private val createdAtAdapter: JsonAdapter<Long> =
        joshi.adapter(Long::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): RetrievedAd {
        var response: RequestAdResponse? = null
        var createdAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once rather than leaving the local unset.
                0 -> response = responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
                    "response", reader)
                1 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "createdAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run only after the whole object is read, so a repeated field
        // keeps its last value.
        return RetrievedAd(
            response = response ?: throw Util.missingProperty("response", "response", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RetrievedAd?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both fields are always written, response first.
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RetrievedAd)"

}
