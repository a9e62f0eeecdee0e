package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

import g4.f_2

public class UIOptions_SkipButtonJsonAdapter(
    joshi: i_2
) : E_2<UIOptions.SkipButton>() {
    private val options: Y_2 = V_2.a("type", "timeout")

    private val typeAdapter =
        joshi.c(UIOptions.SkipButton.SkipButtonType::class.java, emptySet(), "type")

    /**
     * The boxed Long type lets a null or absent timeout pass through as null.
     */
    private val timeoutAdapter = joshi.c(Long::class.javaObjectType, emptySet(), "timeout")

    override fun fromJson(reader: e0_2): UIOptions.SkipButton {
        var type: UIOptions.SkipButton.SkipButtonType? = null
        var timeout: Long? = null
        reader.h()
        while (reader.f()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // type must be present and non-null, but timeout may be absent or null.
                    if (type == null) {
                        throw f_2.i("type", "type", reader)
                    }
                }

                1 -> timeout = timeoutAdapter.fromJson(reader)
            }
        }
        reader.l()
        return UIOptions.SkipButton(
            type = type ?: throw f_2.b("type", "type", reader),
            timeout = timeout
        )
    }

    override fun toJson(writer: f4.f_2, value_: UIOptions.SkipButton?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("type")
        typeAdapter.toJson(
            writer,
            value_.type
        )
        // A null timeout still goes through timeoutAdapter, which keeps the key in the output.
        writer.h("timeout")
        timeoutAdapter.toJson(
            writer,
            value_.timeout
        )
        writer.t()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("UIOptions.SkipButton")
        append(')')
    }
}
