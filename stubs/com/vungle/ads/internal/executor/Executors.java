/*
 * Stand-in for the Vungle (Liftoff) SDK's executor service (the ad network is not part of this
 * project): only the type that its service locator hands out.
 */
package com.vungle.ads.internal.executor;

public class Executors {
}
