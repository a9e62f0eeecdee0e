package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

import g4.f_2

public class UIOptions_EndCardJsonAdapter(
    joshi: i_2
) : E_2<UIOptions.EndCard>() {
    /**
     * 0 is hide and 1 is skipButton, so keep this order in step with the branches below.
     */
    private val options: Y_2 = V_2.a("hide", "skipButton")

    private val hideAdapter = joshi.c(Boolean::class.java, emptySet(), "hide")

    private val skipButtonAdapter = joshi.c(UIOptions.SkipButton::class.java, emptySet(), "skipButton")

    override fun fromJson(reader: e0_2): UIOptions.EndCard {
        var hide: Boolean? = null
        var skipButton: UIOptions.SkipButton? = null
        reader.h()
        while (reader.f()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }

                0 -> {
                    hide = hideAdapter.fromJson(reader)
                    // hide cannot be null, so an explicit null is rejected. A null skipButton is
                    // accepted.
                    if (hide == null) {
                        throw f_2.i("hide", "hide", reader)
                    }
                }

                1 -> skipButton = skipButtonAdapter.fromJson(reader)
            }
        }
        reader.l()
        // A missing hide key fails here, while a missing skipButton becomes null.
        return UIOptions.EndCard(
            hide = hide ?: throw f_2.b("hide", "hide", reader),
            skipButton = skipButton
        )
    }

    override fun toJson(writer: f4.f_2, value_: UIOptions.EndCard?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("hide")
        hideAdapter.toJson(
            writer,
            value_.hide
        )
        // skipButton is written even when null, so the output always has both keys.
        writer.h("skipButton")
        skipButtonAdapter.toJson(
            writer,
            value_.skipButton
        )
        writer.t()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("UIOptions.EndCard")
        append(')')
    }
}
