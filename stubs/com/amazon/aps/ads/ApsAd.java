/*
 * Stand-in for Amazon APS's ad (the APS host is not part of this project): the format, the
 * bridging bidder's extra from the winning bid (placement id and creative) and the host's ad view.
 */
package com.amazon.aps.ads;

import android.content.Context;

import com.amazon.aps.ads.model.ApsAdFormat;

import org.json.JSONObject;

public class ApsAd {
    private final ApsAdFormat apsAdFormat;
    private final JSONObject bridgingBidderExtra;
    private final ApsAdView adView;

    public ApsAd(Context context, ApsAdFormat apsAdFormat, JSONObject bridgingBidderExtra) {
        this.apsAdFormat = apsAdFormat;
        this.bridgingBidderExtra = bridgingBidderExtra;
        this.adView = new ApsAdView(context);
    }

    public ApsAdFormat getApsAdFormat() {
        return apsAdFormat;
    }

    public JSONObject getBridgingBidderExtra() {
        return bridgingBidderExtra;
    }

    public ApsAdView getAdView() {
        return adView;
    }

    @Override
    public String toString() {
        return "ApsAd{" + apsAdFormat + " " + bridgingBidderExtra + "}";
    }
}
