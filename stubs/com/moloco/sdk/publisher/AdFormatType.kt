/*
 * Stand-in for the Moloco SDK's ad formats (the ad network's SDK is not part of this project).
 */
package com.moloco.sdk.publisher

enum class AdFormatType {
    BANNER,
    MREC,
    INTERSTITIAL,
    REWARDED
}
