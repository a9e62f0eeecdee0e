package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

import g4.f_2

public class UIOptionsJsonAdapter(
    joshi: i_2
) : E_2<UIOptions>() {
    /**
     * The branch numbers in fromJson follow this order: 0 is video, 1 is endCard. Reordering these
     * names without the branches swaps the fields.
     */
    private val options: Y_2 = V_2.a("video", "endCard")

    private val videoAdapter = joshi.c(UIOptions.Video::class.java, emptySet(), "video")

    private val endCardAdapter = joshi.c(UIOptions.EndCard::class.java, emptySet(), "endCard")

    override fun fromJson(reader: e0_2): UIOptions {
        var video: UIOptions.Video? = null
        var endCard: UIOptions.EndCard? = null
        reader.h()
        while (reader.f()) {
            // Branch -1 covers names not listed in options, which are passed over rather than
            // rejected.
            when (reader.a(this.options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }

                0 -> {
                    video = videoAdapter.fromJson(reader)
                    // An explicit null value fails here at its key; a missing key fails only after
                    // the whole object is read.
                    if (video == null) {
                        throw f_2.i(
                            "video", "video",
                            reader
                        )
                    }
                }

                1 -> {
                    endCard = endCardAdapter.fromJson(reader)
                    if (endCard == null) {
                        throw f_2.i(
                            "endCard",
                            "endCard", reader
                        )
                    }
                }
            }
        }
        reader.l()

        // Both fields are required. If a key appears twice, the last value wins.
        @Suppress("UNCHECKED_CAST")
        return UIOptions(
            video = video ?: throw f_2.b("video", "video", reader),
            endCard = endCard ?: throw f_2.b("endCard", "endCard", reader)
        )
    }

    /**
     * A null input throws instead of writing null; a nullable wrapper is needed to write null.
     */
    override fun toJson(writer: f4.f_2, value_: UIOptions?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.k()
        writer.h("video")
        videoAdapter.toJson(
            writer,
            value_.video
        )
        writer.h("endCard")
        endCardAdapter.toJson(
            writer,
            value_.endCard
        )
        writer.t()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("UIOptions")
        append(')')
    }
}
