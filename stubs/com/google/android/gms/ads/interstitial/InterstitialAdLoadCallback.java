/*
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the ad service is not part of this
 * project).
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
