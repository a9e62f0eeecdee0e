/*
 * Stand-in for the Vungle (Liftoff) SDK's AdConfig (the ad service is not part of this project).
 */
package com.vungle.ads;

public class AdConfig {
}
