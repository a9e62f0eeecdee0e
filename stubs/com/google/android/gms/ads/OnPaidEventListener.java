/*
 * Stand-in for Google Mobile Ads' OnPaidEventListener (the ad service is not part of this project).
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
