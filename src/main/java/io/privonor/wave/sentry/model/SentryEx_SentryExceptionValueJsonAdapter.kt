/*
 * Converts SentryEx.SentryExceptionValue to and from a JSON object with type, value, module and
 * stacktrace keys. No field has a default, so fromJson needs no mask or reflection. It collects
 * values into nullable locals, then builds the object directly and fails on any missing required
 * field. toJson writes the four keys in a fixed order.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper

public class SentryEx_SentryExceptionValueJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<SentryEx.SentryExceptionValue>() {
    /**
     * Index order here matches the when branches below: 0 type, 1 value, 2 module, 3 stacktrace.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "module", "stacktrace")

    /**
     * Non-null String adapter shared by type and module.
     */
    private val stringAdapter: JsonAdapter<String> = joshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    /**
     * Used only for value, the one field that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = joshi.adapter(
        String::class.java, emptySet(),
        "value"
    )

    private val stacktraceAdapter: JsonAdapter<SentryStacktrace> = joshi.adapter(
        SentryStacktrace::class.java, emptySet(), "stacktrace"
    )

    override fun fromJson(reader: JsonReader): SentryEx.SentryExceptionValue {
        var type: String? = null
        var value: String? = null
        var module: String? = null
        var stacktrace: SentryStacktrace? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // Rejects a present key with a JSON null; an absent key is reported later by
                    // missingProperty.
                    if (null == type) {
                        throw Util.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                }

                // value accepts JSON null and may be absent, in which case it stays null.
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> {
                    module = stringAdapter.fromJson(reader)
                    if (null == module) {
                        throw Util.unexpectedNull(
                            "module", "module",
                            reader
                        )
                    }
                }

                3 -> {
                    stacktrace = stacktraceAdapter.fromJson(reader)
                    if (null == stacktrace) {
                        throw Util.unexpectedNull(
                            "stacktrace",
                            "stacktrace", reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // Each required field missing from the JSON throws missingProperty here; the first one
        // missing in argument order (type, then module, then stacktrace) is the one reported.
        return SentryEx.SentryExceptionValue(
            type ?: throw Util.missingProperty(
                "type", "type",
                reader
            ),
            value,
            module ?: throw Util.missingProperty(
                "module", "module",
                reader
            ),
            stacktrace ?: throw Util.missingProperty(
                "stacktrace", "stacktrace",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryEx.SentryExceptionValue?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        // A null value goes through the nullable adapter, so it is written as JSON null or
        // dropped, depending on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("module")
        stringAdapter.toJson(writer, value.module)
        writer.name("stacktrace")
        stacktraceAdapter.toJson(writer, value.stacktrace)
        writer.endObject()
    }

    override fun toString(): String = AdTextHelper.buildString(
        51,
        "GeneratedJsonAdapter(SentryEx.SentryExceptionValue)",
        "toString(...)"
    )
}
