/*
 * Converts SentryAppContext to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list, keeps the value in a local and builds the
 * object after the closing brace. toJson writes the six fields back in declaration order. One
 * String adapter serves every field, and no key is required.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SentryAppContextJsonAdapter(joshi: Moshi) : JsonAdapter<SentryAppContext>() {

    /**
     * Positions here must match the when branches in fromJson: index 0 is device_app_hash and
     * index 5 is app_build.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_app_hash",
        "build_type",
        "app_identifier",
        "app_name",
        "app_version",
        "app_build",
    )

    private val stringAdapter: JsonAdapter<String?> = joshi.adapter(
        String::class.java,
        emptySet(),
        "deviceAppHash",
    )

    override fun fromJson(reader: JsonReader): SentryAppContext? {
        reader.beginObject()

        var deviceAppHash: String? = null
        var buildType: String? = null
        var appIdentifier: String? = null
        var appName: String? = null
        var appVersion: String? = null
        var appBuild: String? = null

        // Keys may arrive in any order; a repeated key overwrites its earlier value, and an absent
        // key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceAppHash = stringAdapter.fromJson(reader)
                1 -> buildType = stringAdapter.fromJson(reader)
                2 -> appIdentifier = stringAdapter.fromJson(reader)
                3 -> appName = stringAdapter.fromJson(reader)
                4 -> appVersion = stringAdapter.fromJson(reader)
                5 -> appBuild = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SentryAppContext(
            deviceAppHash,
            buildType,
            appIdentifier,
            appName,
            appVersion,
            appBuild,
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryAppContext?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device_app_hash")
        stringAdapter.toJson(writer, value.deviceAppHash)
        writer.name("build_type")
        stringAdapter.toJson(writer, value.buildType)
        writer.name("app_identifier")
        stringAdapter.toJson(writer, value.appIdentifier)
        writer.name("app_name")
        stringAdapter.toJson(writer, value.appName)
        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("app_build")
        stringAdapter.toJson(writer, value.appBuild)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(SentryAppContext)") }
}
