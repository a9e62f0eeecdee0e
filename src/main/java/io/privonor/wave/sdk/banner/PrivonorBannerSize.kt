/*
 * Three fixed banner width and height pairs, with lookups from a dimension pair or from a layout
 * attribute's enum index.
 */
package io.privonor.wave.sdk.banner

enum class PrivonorBannerSize(val width: Int, val height: Int) {
    MOBILE_LEADERBOARD(320, 50),
    MREC(300, 250),
    LEADERBOARD(728, 90);

    internal val isValid get() = width > 0 && height > 0

    companion object {
        /**
         * Unmatched pairs fall back to MOBILE_LEADERBOARD rather than failing, e.g. from(300, 250)
         * gives MREC but from(300, 50) gives MOBILE_LEADERBOARD.
         */
        fun from(width: Int, height: Int): PrivonorBannerSize {
            return PrivonorBannerSize.values().firstOrNull { it.width == width && it.height == height } ?: MOBILE_LEADERBOARD
        }

        /**
         * Any index outside 0..2 returns null.
         */
        fun fromStyleableInt(value: Int): PrivonorBannerSize? {
            return when (value) {
                0 -> MOBILE_LEADERBOARD
                1 -> MREC
                2 -> LEADERBOARD
                else -> null
            }
        }
    }
}
