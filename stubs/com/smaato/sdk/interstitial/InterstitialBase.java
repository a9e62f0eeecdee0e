/*
 * Stand-in for the Smaato SDK's shared interstitial settings (the Smaato ad service is not part of
 * this project): the mediation names go into the SDK's reports to the ad server, which the
 * stand-in does not send.
 */
package com.smaato.sdk.interstitial;

public class InterstitialBase {
    public static void setMediationAdapterVersion(String version) {
    }

    public static void setMediationNetworkSDKVersion(String version) {
    }

    public static void setMediationNetworkName(String name) {
    }
}
