/* Stand-in for Amazon APS's bridging banner adapter interface (the APS host is not part of this project). */
package com.amazon.aps.bidder.adapter;

import android.content.Context;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;

public interface ApsBidderAdViewAdapter {
    void loadAdView(Context context, ApsAd apsAd, ApsAdListener adListener);
}
