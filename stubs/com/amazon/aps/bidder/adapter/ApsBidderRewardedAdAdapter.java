/*
 * Stand-in for Amazon APS's bridging rewarded adapter interface (the APS host is not part of this
 * project). The show method is spelled as the adapter spells it.
 */
package com.amazon.aps.bidder.adapter;

import android.content.Context;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;

public interface ApsBidderRewardedAdAdapter {
    void loadRewardedAd(Context context, ApsAd apsAd, ApsAdListener adListener);

    void showRewaredAd(Context context, ApsAd apsAd, ApsAdListener adListener);
}
