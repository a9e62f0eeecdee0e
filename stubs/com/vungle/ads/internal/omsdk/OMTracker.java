/*
 * Stand-in for the Vungle (Liftoff) SDK's Open Measurement tracker (the ad network is not part of
 * this project): only its factory type, which its service locator hands out.
 */
package com.vungle.ads.internal.omsdk;

public class OMTracker {
    public static class Factory {
    }
}
