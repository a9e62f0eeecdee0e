/*
 * Reads and writes VideoClicks as JSON through Moshi. Unknown keys are skipped, and a repeated key
 * keeps its last value. Both list fields share one List<String> adapter. Unlike clickThrough, the
 * two lists are required: fromJson fails if either one is missing or explicitly null, so no
 * default-argument constructor is needed.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoClicksJsonAdapter(joshi: Moshi) : JsonAdapter<VideoClicks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clickThrough", "clickTrackings", "customClicks")

    private val stringAdapter: JsonAdapter<String?> =
        joshi.adapter(String::class.java, emptySet(), "clickThrough")
    private val listAdapter: JsonAdapter<List<String>> = joshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "clickTrackings")

    override fun fromJson(reader: JsonReader): VideoClicks {
        var clickThrough: String? = null
        var clickTrackings: List<String>? = null
        var customClicks: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> clickThrough = stringAdapter.fromJson(reader)
                // An explicit JSON null fails here at once through unexpectedNull, before the rest
                // of the object is read.
                1 -> clickTrackings = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clickTrackings",
                        "clickTrackings", reader)
                2 -> customClicks = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customClicks",
                        "customClicks", reader)
            }
        }
        reader.endObject()
        // A missing list is only detected after endObject, and it raises missingProperty. A
        // missing clickThrough simply stays null.
        return VideoClicks(
            clickThrough,
            clickTrackings ?: throw Util.missingProperty("clickTrackings", "clickTrackings",
                reader),
            customClicks ?: throw Util.missingProperty("customClicks", "customClicks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoClicks?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written in a fixed order whatever their values. A null clickThrough
        // is passed to the String adapter.
        writer.name("clickThrough")
        this.stringAdapter.toJson(writer, value.clickThrough)
        writer.name("clickTrackings")
        this.listAdapter.toJson(writer, value.clickTrackings)
        writer.name("customClicks")
        this.listAdapter.toJson(writer, value.customClicks)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the length of GeneratedJsonAdapter(VideoClicks).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VideoClicks").append(')')
    }
}
