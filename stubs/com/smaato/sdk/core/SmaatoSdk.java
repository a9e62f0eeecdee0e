/*
 * Stand-in for the Smaato SDK's entry class (the Smaato ad service is not part of this project):
 * init keeps the publisher id, and the SDK counts as initialised once it has a non-empty one.
 */
package com.smaato.sdk.core;

import android.app.Application;
import android.util.Log;

public final class SmaatoSdk {
    private static String publisherId;

    private SmaatoSdk() {}

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.publisherId = publisherId;
        Log.i("SmaatoSdk", "init " + application.getPackageName() + " publisher " + publisherId + " " + config);
    }

    public static boolean isSmaatoSdkInitialised() {
        return publisherId != null && !publisherId.isEmpty();
    }

    public static String getPublisherId() {
        return publisherId;
    }

    public static String getVersion() {
        return "22.7.2";
    }

    public static void setCoppa(boolean coppa) {
        Log.i("SmaatoSdk", "coppa " + coppa);
    }

    public static void setGPSEnabled(boolean enabled) {
        Log.i("SmaatoSdk", "GPS enabled " + enabled);
    }
}
