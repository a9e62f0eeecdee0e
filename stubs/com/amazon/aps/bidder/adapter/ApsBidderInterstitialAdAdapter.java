/* Stand-in for Amazon APS's bridging interstitial adapter interface (the APS host is not part of this project). */
package com.amazon.aps.bidder.adapter;

import android.content.Context;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;

public interface ApsBidderInterstitialAdAdapter {
    void fetchInterstitialAd(Context context, ApsAd apsAd, ApsAdListener adListener);

    void showInterstitialAd(Context context, ApsAd apsAd, ApsAdListener adListener);
}
