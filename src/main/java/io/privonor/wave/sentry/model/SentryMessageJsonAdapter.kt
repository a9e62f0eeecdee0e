/*
 * Converts SentryMessage to and from a JSON object with a single required key, formatted. Unknown
 * keys are skipped. A JSON null for formatted throws at once, and an absent key throws after the
 * object is read. toJson rejects a null value with a NullPointerException.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SentryMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SentryMessage>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("formatted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "formatted"
    )
    override fun fromJson(reader: JsonReader): SentryMessage {
        var formatted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so its name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> formatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "formatted",
                    "formatted", reader
                )
            }
        }
        reader.endObject()
        // formatted is null here only if the key never appeared, which is reported as a missing
        // property.
        return SentryMessage(
            formatted = formatted
                ?: throw Util.missingProperty("formatted", "formatted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formatted")
        stringAdapter.toJson(writer, value.formatted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SentryMessage)"
    }
}
