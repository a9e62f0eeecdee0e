/*
 * Reads and writes SentryContexts as a JSON object with device, os and app keys, handing each
 * value to the Moshi adapter for its type. All three are required, so there is no default mask.
 * fromJson fills locals in any order and builds the object only after the closing brace.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SentryContextsJsonAdapter(joshi: Moshi) : JsonAdapter<SentryContexts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("device", "os", "app")

    private val deviceAdapter: JsonAdapter<SentryDeviceContext> = joshi.adapter(
        SentryDeviceContext::class.java,
        emptySet(),
        "device",
    )

    private val osAdapter: JsonAdapter<SentryOsContext> = joshi.adapter(
        SentryOsContext::class.java,
        emptySet(),
        "os",
    )

    private val appAdapter: JsonAdapter<SentryAppContext> = joshi.adapter(
        SentryAppContext::class.java,
        emptySet(),
        "app",
    )

    override fun fromJson(reader: JsonReader): SentryContexts? {
        reader.beginObject()

        var device: SentryDeviceContext? = null
        var os: SentryOsContext? = null
        var app: SentryAppContext? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails during reading as an unexpected null, unlike an absent key,
                // which fails when the object is built.
                0 -> device = deviceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> os = osAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)

                2 -> app = appAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("app", "app", reader)

                -1 -> {
                    // Unknown keys are dropped by skipping the name that selectName left
                    // unconsumed, then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are checked left to right, so when several keys are missing the error names
        // device before os and app.
        return SentryContexts(
            device ?: throw Util.missingProperty("device", "device", reader),
            os ?: throw Util.missingProperty("os", "os", reader),
            app ?: throw Util.missingProperty("app", "app", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryContexts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device")
        // Nested objects are written through the same delegate adapters used for reading, in the
        // fixed order device, os, app.
        deviceAdapter.toJson(writer, value.device)
        writer.name("os")
        osAdapter.toJson(writer, value.os)
        writer.name("app")
        appAdapter.toJson(writer, value.app)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(SentryContexts)") }
}
