/*
 * Stand-in for the Moloco SDK's full-screen show listener (the ad network's SDK is not part of
 * this project).
 */
package com.moloco.sdk.publisher

interface InterstitialAdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdHidden(molocoAd: MolocoAd)
    fun onAdClicked(molocoAd: MolocoAd)
}
