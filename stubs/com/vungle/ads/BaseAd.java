/*
 * Stand-in for the Vungle (Liftoff) SDK's BaseAd (the ad service is not part of this project).
 */
package com.vungle.ads;

public abstract class BaseAd {
    /** The loaded creative, null while no ad is loaded. */
    protected String creativeId;

    public String getCreativeId() {
        return creativeId;
    }
}
