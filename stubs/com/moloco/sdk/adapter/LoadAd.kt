/*
 * Stand-in for the Moloco SDK's ad-loading extension (the ad network's SDK is not part of this
 * project). The bid response wins at the bid floor: the loaded ad gets a creative id made from
 * the request and the floor as its revenue (CPM). An empty bid response fails the load.
 */
package com.moloco.sdk.adapter

import android.content.Context
import com.moloco.sdk.adapter.mediation.MediationType
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd

@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun AdLoad.loadAd(
    context: Context,
    adFormatType: AdFormatType,
    adUnitId: String,
    extras: Any?,
    sdkName: String,
    sdkVersion: String,
    listener: AdLoad.Listener,
    mediationType: MediationType,
    bidResponse: String,
    bidFloor: Double
) {
    if (bidResponse.isEmpty()) {
        listener.onAdLoadFailed(MolocoAdError(sdkName, adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, "No bid response"))
        return
    }
    val ad = MolocoAd("${mediationType.name.lowercase()}-${adFormatType.name.lowercase()}-$adUnitId", bidFloor.toFloat())
    when (this) {
        is InterstitialAd -> this.loadedAd = ad
        is RewardedInterstitialAd -> this.loadedAd = ad
        is Banner -> this.loadedAd = ad
    }
    listener.onAdLoadSuccess(ad)
}
