/*
 * Stand-in for the Vungle (Liftoff) SDK's platform service (the ad network is not part of this
 * project): only the type that its service locator hands out.
 */
package com.vungle.ads.internal.platform;

public class Platform {
}
