/*
 * Fullscreen callbacks plus a reward callback for rewarded ads.
 */
package io.privonor.wave.dsp.ads

interface PrivonorAdsRewardedAdListener : PrivonorAdsFullscreenAdListener {
    fun onUserRewarded(reward: PrivonorAdsReward)
}
