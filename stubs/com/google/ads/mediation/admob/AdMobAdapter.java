/*
 * Stand-in for Google Mobile Ads' AdMob adapter class (the ad service is not part of this
 * project). The code names it only as the key of its network extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
