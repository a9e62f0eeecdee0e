package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.f_2
import f4.i_2

public class UIOptions_VideoJsonAdapter(
    joshi: i_2
) : E_2<UIOptions.Video>() {
    /**
     * Positions 0 to 3 here match the branches in fromJson, so adding a name needs a matching
     * branch.
     */
    private val options: Y_2 = V_2.a(
        "installButtonIcon",
        "installButtonTimeout",
        "skipButton",
        "completionType"
    )

    private val installButtonIconAdapter =
        joshi.c(String::class.java, emptySet(), "installButtonIcon")

    /**
     * The boxed Long type lets installButtonTimeout be null.
     */
    private val installButtonTimeoutAdapter =
        joshi.c(Long::class.javaObjectType, emptySet(), "installButtonTimeout")

    private val skipButtonAdapter =
        joshi.c(UIOptions.SkipButton::class.java, emptySet(), "skipButton")

    private val completionTypeAdapter = joshi.c(
        UIOptions.Video.CompletionType::class.java, emptySet(),
        "completionType"
    )

    override fun fromJson(
        reader: e0_2
    ): UIOptions.Video {
        var installButtonIcon: String? = null
        var installButtonTimeout: Long? = null
        var skipButton: UIOptions.SkipButton? = null
        var completionType: UIOptions.Video.CompletionType? = null
        reader.h()
        // No field is checked for null, so an empty object yields a Video with every field null.
        while (reader.f()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }

                // Repeated keys overwrite one another, and the last value is kept.
                0 -> installButtonIcon = installButtonIconAdapter.fromJson(reader)

                1 -> installButtonTimeout = installButtonTimeoutAdapter.fromJson(reader)

                2 -> skipButton = skipButtonAdapter.fromJson(reader)

                3 -> completionType = completionTypeAdapter.fromJson(
                    reader
                )
            }
        }
        reader.l()
        return UIOptions.Video(
            installButtonIcon = installButtonIcon,
            installButtonTimeout = installButtonTimeout,
            skipButton = skipButton,
            completionType = completionType
        )
    }

    override fun toJson(
        writer: f_2,
        value_: UIOptions.Video?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four keys are written even when their values are null.
        writer.k()
        writer.h("installButtonIcon")
        installButtonIconAdapter.toJson(
            writer, value_.installButtonIcon
        )
        writer.h("installButtonTimeout")
        installButtonTimeoutAdapter.toJson(
            writer, value_.installButtonTimeout
        )
        writer.h("skipButton")
        skipButtonAdapter.toJson(
            writer, value_.skipButton
        )
        writer.h("completionType")
        completionTypeAdapter.toJson(
            writer, value_.completionType
        )
        writer.t()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("UIOptions.Video")
        append(')')
    }
}
