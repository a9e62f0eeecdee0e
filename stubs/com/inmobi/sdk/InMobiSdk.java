/*
 * Stand-in for the InMobi SDK's InMobiSdk (the ad service is not part of this project). The
 * stand-in SDK needs no set-up, so it reports itself initialized.
 */
package com.inmobi.sdk;

public final class InMobiSdk {
    public static boolean isSDKInitialized() {
        return true;
    }
}
