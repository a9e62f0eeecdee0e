/*
 * Moshi adapter for the root UIOptions object. fromJson walks the object's keys once, hands the
 * video and endCard values to child adapters taken from the Moshi instance, and builds UIOptions
 * only after the closing brace. toJson writes the same two keys in fixed order through the same
 * child adapters. Unknown keys are skipped, a repeated key keeps its last value, and both
 * properties must be present and non-null.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UIOptionsJsonAdapter(
    joshi: Moshi
) : JsonAdapter<UIOptions>() {
    /**
     * Order matters: selectName returns 0 for video and 1 for endCard, matching the when branches
     * below, and returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video", "endCard")

    private val videoAdapter = joshi.adapter<UIOptions.Video>(UIOptions.Video::class.java, emptySet(), "video")

    private val endCardAdapter = joshi.adapter<UIOptions.EndCard>(UIOptions.EndCard::class.java, emptySet(), "endCard")

    override fun fromJson(reader: JsonReader): UIOptions {
        var video: UIOptions.Video? = null
        var endCard: UIOptions.EndCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    video = videoAdapter.fromJson(reader)
                    // A key that is present but parses to null is rejected here, separately from
                    // the absent-key check after the loop.
                    if (video == null) {
                        throw Util.unexpectedNull(
                            "video", "video",
                            reader
                        )
                    }
                }

                1 -> {
                    endCard = endCardAdapter.fromJson(reader)
                    if (endCard == null) {
                        throw Util.unexpectedNull(
                            "endCard",
                            "endCard", reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // An empty object {} reaches here with both locals null, so missingProperty throws for
        // video first.
        @Suppress("UNCHECKED_CAST")
        return UIOptions(
            video = video ?: throw Util.missingProperty("video", "video", reader),
            endCard = endCard ?: throw Util.missingProperty("endCard", "endCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UIOptions?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(
            writer,
            value_.video
        )
        writer.name("endCard")
        endCardAdapter.toJson(
            writer,
            value_.endCard
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("UIOptions")
        append(')')
    }
}
