/*
 * Moshi adapter for UIOptions.SkipButton, used by both the Video and EndCard adapters. type is
 * required and must match a SkipButtonType constant, while timeout is optional. Keys are read in
 * any order, unknown ones are skipped, and the object is built only after endObject.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UIOptions_SkipButtonJsonAdapter(
    joshi: Moshi
) : JsonAdapter<UIOptions.SkipButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "timeout")

    private val typeAdapter =
        joshi.adapter<UIOptions.SkipButton.SkipButtonType>(UIOptions.SkipButton.SkipButtonType::class.java, emptySet(), "type")

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, so a JSON null comes back as null
     * rather than failing as a primitive long would.
     */
    private val timeoutAdapter = joshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): UIOptions.SkipButton {
        var type: UIOptions.SkipButton.SkipButtonType? = null
        var timeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // A type that is present but null is rejected here, while the loop is still
                    // running. A type that is absent altogether is caught after endObject.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> timeout = timeoutAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UIOptions.SkipButton(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            timeout = timeout
        )
    }

    override fun toJson(writer: JsonWriter, value_: UIOptions.SkipButton?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(
            writer,
            value_.type
        )
        writer.name("timeout")
        timeoutAdapter.toJson(
            writer,
            value_.timeout
        )
        writer.endObject()
    }

    /**
     * 42 = 21 for the prefix + 20 for "UIOptions.SkipButton" + 1 for the parenthesis, so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("UIOptions.SkipButton")
        append(')')
    }
}
