/*
 * Stand-in for the Meta Audience Network SDK's AdSettings (the ad service is not part of this
 * project): the process-wide test-mode flag.
 */
package com.facebook.ads;

public class AdSettings {
    private static boolean testMode;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }
}
