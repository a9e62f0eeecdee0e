/*
 * Stand-in for Google Mobile Ads' ad inspector listener: called when the inspector closes, with
 * null or the error that kept it from opening.
 */
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
