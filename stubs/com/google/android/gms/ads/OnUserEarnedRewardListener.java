/*
 * Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the ad service is not part of this
 * project).
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
