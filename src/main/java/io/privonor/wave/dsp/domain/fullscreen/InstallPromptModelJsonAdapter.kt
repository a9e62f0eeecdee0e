/*
 * Converts InstallPromptModel to and from a JSON object with three required string keys:
 * templateUrl, downloadedTemplatePath and params. fromJson collects the keys in any order, skips
 * unknown ones and rejects any null or missing value before building the object. toJson writes the
 * same three keys in a fixed order and rejects a null model.
 */
package io.privonor.wave.dsp.domain.fullscreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstallPromptModelJsonAdapter(joshi: Moshi) : JsonAdapter<InstallPromptModel>() {

    /**
     * The index selectName returns maps to the branches 0 to 2 in fromJson, so the order of keys
     * here must stay aligned with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateUrl", "downloadedTemplatePath", "params")

    /**
     * All three properties are non-null Strings, so one adapter serves every key.
     */
    private val stringAdapter : JsonAdapter<String> = joshi.adapter(String::class.java, setOf(), "templateUrl")

    /**
     * A local still null after the loop means its key was absent. A duplicate key replaces the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): InstallPromptModel {
        var templateUrl : String? = null
        var downloadedTemplatePath : String? = null
        var params : String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away with unexpectedNull, so no property can
                // be constructed as null.
                0 -> templateUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateUrl", "templateUrl", reader)
                1 -> downloadedTemplatePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadedTemplatePath", "downloadedTemplatePath", reader)
                2 -> params = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key raises missingProperty, and the check runs in argument order, so when
        // several keys are absent the error names templateUrl first.
        return InstallPromptModel(
            templateUrl = templateUrl ?: throw Util.missingProperty("templateUrl", "templateUrl", reader),
            downloadedTemplatePath = downloadedTemplatePath ?: throw Util.missingProperty("downloadedTemplatePath", "downloadedTemplatePath", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    /**
     * Writes every key even if a string is empty, so the output always has all three keys that
     * fromJson needs.
     */
    override fun toJson(writer: JsonWriter, value: InstallPromptModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("templateUrl")
        stringAdapter.toJson(writer, value.templateUrl)

        writer.name("downloadedTemplatePath")
        stringAdapter.toJson(writer, value.downloadedTemplatePath)

        writer.name("params")
        stringAdapter.toJson(writer, value.params)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(InstallPromptModel)") }
    }
}
