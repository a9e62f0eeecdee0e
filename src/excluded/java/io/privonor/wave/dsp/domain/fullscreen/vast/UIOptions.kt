package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.I_2

/**
 * Non-null fields are required by the adapters, while nullable ones may be absent from the JSON.
 */
@I_2
data class UIOptions(
    val video: Video,
    val endCard: EndCard
) {
    @I_2
    data class Video(
        val installButtonIcon: String?,
        val installButtonTimeout: Long?,
        val skipButton: SkipButton?,
        val completionType: CompletionType?
    ) {
        enum class CompletionType {
            SKIP, LOOP, FREEZE
        }
    }

    @I_2
    data class EndCard(
        val hide: Boolean,
        val skipButton: SkipButton?
    )

    @I_2
    data class SkipButton(
        val type: SkipButtonType,
        val timeout: Long?
    ) {
        enum class SkipButtonType {
            FAST_FORWARD, SKIP, CLOSE
        }
    }
}
