/*
 * Holds the ad unit, banner size and bid floor needed to request one banner ad.
 */
package com.moloco.sdk.adapters

public data class MolocoBannerAdRequestParams(
    val adUnitId: String,
    val bannerSize: MolocoBannerSize,
    val bidFloor: Double,
)
