/* Stand-in for Amazon APS's ad listener (the APS host is not part of this project). */
package com.amazon.aps.ads.listeners;

import com.amazon.aps.ads.ApsAd;

public interface ApsAdListener {
    void onAdLoaded(ApsAd apsAd);

    void onAdFailedToLoad(ApsAd apsAd);

    void onAdOpen(ApsAd apsAd);

    void onImpressionFired(ApsAd apsAd);

    void onAdClicked(ApsAd apsAd);

    void onAdClosed(ApsAd apsAd);

    void onVideoCompleted(ApsAd apsAd);
}
