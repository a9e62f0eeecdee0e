/*
 * Stand-in for Google Mobile Ads' AdLoadCallback (the ad service is not part of this project).
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
