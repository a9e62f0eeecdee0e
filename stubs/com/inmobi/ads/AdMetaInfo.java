/*
 * Stand-in for the InMobi SDK's AdMetaInfo (the ad service is not part of this project): the
 * creative and bid of a loaded ad.
 */
package com.inmobi.ads;

public class AdMetaInfo {
    private final String creativeID;
    private final double bid;

    public AdMetaInfo(String creativeID, double bid) {
        this.creativeID = creativeID;
        this.bid = bid;
    }

    public String getCreativeID() {
        return creativeID;
    }

    public double getBid() {
        return bid;
    }
}
