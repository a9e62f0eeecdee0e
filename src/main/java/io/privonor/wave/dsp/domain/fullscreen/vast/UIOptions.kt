/*
 * Option tree read from JSON by the adapters in this package. video and endCard are required,
 * everything below them may be absent, and SkipButton is shared by both branches.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UIOptions(
    val video: Video,
    val endCard: EndCard
) {
    @JsonClass(generateAdapter = true)
    data class Video(
        val installButtonIcon: String?,
        val installButtonTimeout: Long?,
        val skipButton: SkipButton?,
        val completionType: CompletionType?
    ) {
        /**
         * Read by name, so the JSON must carry one of these exact constants.
         */
        enum class CompletionType {
            SKIP, LOOP, FREEZE
        }
    }

    @JsonClass(generateAdapter = true)
    data class EndCard(
        val hide: Boolean,
        val skipButton: SkipButton?
    )

    @JsonClass(generateAdapter = true)
    data class SkipButton(
        val type: SkipButtonType,
        val timeout: Long?
    ) {
        enum class SkipButtonType {
            FAST_FORWARD, SKIP, CLOSE
        }
    }
}
