/*
 * Reward amount with its currency, passed to onUserRewarded.
 */
package io.privonor.wave.dsp.ads

data class PrivonorAdsReward(
    val amount: Float,
    val currency: String
)
