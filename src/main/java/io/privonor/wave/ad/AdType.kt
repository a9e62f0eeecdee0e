/*
 * Enumerates three ad formats: rewarded video, interstitial and banner.
 */
package io.privonor.wave.ad

enum class AdType {
    VIDEO_REWARDED,
    INTERSTITIAL,
    BANNER,
}
