/*
 * Stand-in for the Moloco SDK's banner listener for adapters (the ad network's SDK is not part of
 * this project): the load result with the banner view, and the banner's show events.
 */
package com.moloco.sdk.publisher

interface MolocoAdapterBannerListener {
    fun onAdLoaded(ad: MolocoAd, view: Banner)
    fun onAdLoadFailed(error: MolocoAdError)
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdHidden(molocoAd: MolocoAd)
    fun onAdClicked(molocoAd: MolocoAd)
}
