/*
 * Stand-in for the Moloco SDK's rewarded show listener (the ad network's SDK is not part of this
 * project).
 */
package com.moloco.sdk.publisher

interface RewardedInterstitialAdShowListener : InterstitialAdShowListener {
    fun onUserRewarded(molocoAd: MolocoAd)
    fun onRewardedVideoStarted(molocoAd: MolocoAd)
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
}
