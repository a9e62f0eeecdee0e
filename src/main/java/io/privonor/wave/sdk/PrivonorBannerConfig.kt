package io.privonor.wave.sdk

import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize

/**
 * Configuration for banner ads, specifying size and positioning.
 *
 * This data class encapsulates the parameters required to display banner ads within the SDK.
 * It defines the size of the banner and its position on the screen.
 *
 * @property bannerSize The desired size of the banner ad, chosen from predefined banner sizes.
 *                      Defaults to [PrivonorBannerSize.MOBILE_LEADERBOARD].
 *
 * @property bannerPosition The position on the screen where the banner ad will be displayed.
 *                          Defaults to [PrivonorBannerPosition.BOTTOM].
 */
data class PrivonorBannerConfig @JvmOverloads constructor(
    val bannerSize: PrivonorBannerSize = PrivonorBannerSize.MOBILE_LEADERBOARD,  // Default banner size
    val bannerPosition: PrivonorBannerPosition = PrivonorBannerPosition.BOTTOM   // Default banner position
)
