/*
 * Stand-in for Google Mobile Ads' RewardedAdLoadCallback (the ad service is not part of this
 * project).
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
