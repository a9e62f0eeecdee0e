/*
 * Stand-in for the BidMachine SDK's entry point (the ad network is not part of this project): it
 * keeps the targeting that the app installs for its next ad requests.
 */
package io.bidmachine;

public class BidMachine {
    private static TargetingParams targetingParams;

    public static void setTargetingParams(TargetingParams params) {
        targetingParams = params;
    }

    /** The targeting installed last, as the SDK would send it with a request. */
    public static TargetingParams getTargetingParams() {
        return targetingParams;
    }
}
