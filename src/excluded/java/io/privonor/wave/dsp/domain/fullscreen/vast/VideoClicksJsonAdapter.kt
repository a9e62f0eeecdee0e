package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2

import g4.f_2

import kotlin.collections.X_2

class VideoClicksJsonAdapter(joshi: i_2) : E_2<VideoClicks>() {
    private val options: Y_2 = V_2.a("clickThrough", "clickTrackings", "customClicks")

    private val stringAdapter: E_2<String?> =
        joshi.c(String::class.java, X_2.d(), "clickThrough")
    /**
     * One adapter serves both list properties.
     */
    private val listAdapter: E_2<List<String>> = joshi.c(k_2.a(List::class.java,
        String::class.java), X_2.d(), "clickTrackings")

    override fun fromJson(reader: e0_2): VideoClicks {
        var clickThrough: String? = null
        var clickTrackings: List<String>? = null
        var customClicks: List<String>? = null
        reader.h()
        while (reader.f()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
                0 -> clickThrough = stringAdapter.fromJson(reader)
                // An explicit null for either list throws here, while still reading.
                1 -> clickTrackings = listAdapter.fromJson(reader)
                    ?: throw f_2.i("clickTrackings",
                        "clickTrackings", reader)
                2 -> customClicks = listAdapter.fromJson(reader)
                    ?: throw f_2.i("customClicks",
                        "customClicks", reader)
            }
        }
        reader.l()
        // A list key that never appeared throws only here, after the whole object is read;
        // clickThrough just stays null.
        return VideoClicks(
            clickThrough,
            clickTrackings ?: throw f_2.b("clickTrackings", "clickTrackings",
                reader),
            customClicks ?: throw f_2.b("customClicks", "customClicks", reader)
        )
    }

    override fun toJson(writer: f4.f_2, value: VideoClicks?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("clickThrough")
        this.stringAdapter.toJson(writer, value.clickThrough)
        writer.h("clickTrackings")
        this.listAdapter.toJson(writer, value.clickTrackings)
        writer.h("customClicks")
        this.listAdapter.toJson(writer, value.customClicks)
        writer.t()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VideoClicks").append(')')
    }
}
