/*
 * Converts SentryResponse to and from a JSON object with the capitalized keys Enabled and Timeout.
 * Both are required: a JSON null throws while reading, and an absent key throws after the object
 * ends. Unknown keys are skipped, and createdAt is never read or written.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SentryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SentryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Enabled", "Timeout")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "enabled")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "timeout")
    override fun fromJson(reader: JsonReader): SentryResponse {
        var enabled: Boolean? = null
        var timeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name and the value are
                    // skipped separately.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "Enabled", reader)
                1 -> timeout = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeout", "Timeout", reader)

            }
        }
        reader.endObject()
        // Because createdAt is left out here, a toJson then fromJson round trip yields a fresh
        // createdAt rather than the original one.
        return SentryResponse(
            enabled = enabled ?: throw Util.missingProperty("enabled", "Enabled", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout", "Timeout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in their JSON spelling, not as the Kotlin property names.
        writer.name("Enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("Timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SentryResponse)"
    }
}
