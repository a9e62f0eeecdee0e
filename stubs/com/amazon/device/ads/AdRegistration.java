/*
 * Stand-in for Amazon APS's registration (the APS host is not part of this project): the app
 * registers with its app key and context at start, and the SDK's parts read the context back.
 */
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static Context context;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        AdRegistration.context = context.getApplicationContext();
        return new AdRegistration(appKey);
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "AdRegistration{" + appKey + "}";
    }
}
