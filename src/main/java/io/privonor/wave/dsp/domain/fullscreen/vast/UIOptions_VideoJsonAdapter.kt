/*
 * Moshi adapter for UIOptions.Video, in which all four properties are optional. fromJson reads
 * keys in any order, skips unknown ones and keeps the last value of a repeated key. It then builds
 * Video from whatever was set, so an empty object gives a Video with every field null. toJson
 * writes the four keys back in the order of the options list. skipButton is delegated to the
 * SkipButton adapter Moshi supplies, which still enforces its own required type.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UIOptions_VideoJsonAdapter(
    joshi: Moshi
) : JsonAdapter<UIOptions.Video>() {
    /**
     * Indices 0 to 3 follow this order and must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "installButtonIcon",
        "installButtonTimeout",
        "skipButton",
        "completionType"
    )

    private val installButtonIconAdapter =
        joshi.adapter<String?>(String::class.java, emptySet(), "installButtonIcon")

    /**
     * The boxed Long type keeps a missing or null timeout as null instead of failing.
     */
    private val installButtonTimeoutAdapter =
        joshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "installButtonTimeout")

    private val skipButtonAdapter =
        joshi.adapter<UIOptions.SkipButton?>(UIOptions.SkipButton::class.java, emptySet(), "skipButton")

    private val completionTypeAdapter = joshi.adapter<UIOptions.Video.CompletionType?>(
        UIOptions.Video.CompletionType::class.java, emptySet(),
        "completionType"
    )

    override fun fromJson(
        reader: JsonReader
    ): UIOptions.Video {
        var installButtonIcon: String? = null
        var installButtonTimeout: Long? = null
        var skipButton: UIOptions.SkipButton? = null
        var completionType: UIOptions.Video.CompletionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlike the other adapters, nothing here throws on null. A nested skipButton object
            // that lacks type still fails inside its own adapter.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> installButtonIcon = installButtonIconAdapter.fromJson(reader)

                1 -> installButtonTimeout = installButtonTimeoutAdapter.fromJson(reader)

                2 -> skipButton = skipButtonAdapter.fromJson(reader)

                // A string that matches no constant fails in the enum adapter rather than giving
                // null.
                3 -> completionType = completionTypeAdapter.fromJson(
                    reader
                )
            }
        }
        reader.endObject()
        return UIOptions.Video(
            installButtonIcon = installButtonIcon,
            installButtonTimeout = installButtonTimeout,
            skipButton = skipButton,
            completionType = completionType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UIOptions.Video?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("installButtonIcon")
        installButtonIconAdapter.toJson(
            writer, value_.installButtonIcon
        )
        writer.name("installButtonTimeout")
        installButtonTimeoutAdapter.toJson(
            writer, value_.installButtonTimeout
        )
        writer.name("skipButton")
        skipButtonAdapter.toJson(
            writer, value_.skipButton
        )
        writer.name("completionType")
        completionTypeAdapter.toJson(
            writer, value_.completionType
        )
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 for "UIOptions.Video" + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("UIOptions.Video")
        append(')')
    }
}
