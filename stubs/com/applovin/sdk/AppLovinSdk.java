/*
 * Stand-in for the AppLovin MAX SDK's entry class (the MAX mediation host is not part of this
 * project). It keeps the application context that the host's adapters read through
 * MediationAdapterBase, and the SDK version that adapters report.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static final String VERSION = "13.3.1";

    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The host's start: one SDK for the app, bound to its application context. */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public Context getApplicationContext() {
        return context;
    }
}
