package io.privonor.wave.sdk

/**
 * Hears a rewarded ad's show: the show events, and the reward once the user earned it.
 */
interface PrivonorRewardedAdShowListener : PrivonorAdShowListener {
    fun onUserRewarded()
}
