package io.privonor.wave.dsp.domain.fullscreen

/**
 * How a fullscreen ad is rendered: a VAST video or an MRAID page.
 */
enum class FullscreenAdFormat {
    VAST,
    MRAID,
}
