/*
 * Stand-in for Google Mobile Ads' LoadAdError (the ad service is not part of this project).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
