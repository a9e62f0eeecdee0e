/*
 * Moshi adapter for UIOptions.EndCard, where hide is required and skipButton is optional. Parsing
 * of skipButton goes to the SkipButton adapter that Moshi resolves. Unknown keys are skipped and a
 * repeated key keeps its last value.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UIOptions_EndCardJsonAdapter(
    joshi: Moshi
) : JsonAdapter<UIOptions.EndCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hide", "skipButton")

    private val hideAdapter = joshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hide")

    private val skipButtonAdapter = joshi.adapter<UIOptions.SkipButton?>(UIOptions.SkipButton::class.java, emptySet(), "skipButton")

    override fun fromJson(reader: JsonReader): UIOptions.EndCard {
        var hide: Boolean? = null
        var skipButton: UIOptions.SkipButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    hide = hideAdapter.fromJson(reader)
                    if (hide == null) {
                        throw Util.unexpectedNull("hide", "hide", reader)
                    }
                }

                // There is no null check here: a JSON null and an absent key both leave skipButton
                // null, and EndCard accepts that.
                1 -> skipButton = skipButtonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"skipButton":null}, hide was never set, so missingProperty throws even though the
        // rest of the object parsed.
        return UIOptions.EndCard(
            hide = hide ?: throw Util.missingProperty("hide", "hide", reader),
            skipButton = skipButton
        )
    }

    override fun toJson(writer: JsonWriter, value_: UIOptions.EndCard?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hide")
        hideAdapter.toJson(
            writer,
            value_.hide
        )
        // Both keys are always named. The nullable skipButton goes through its adapter, and
        // whether a null then appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("skipButton")
        skipButtonAdapter.toJson(
            writer,
            value_.skipButton
        )
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 for the prefix, 17 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("UIOptions.EndCard")
        append(')')
    }
}
