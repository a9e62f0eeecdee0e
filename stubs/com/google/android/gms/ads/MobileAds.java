/*
 * Stand-in for Google Mobile Ads' entry point (the ad network is not part of this project): the
 * process-wide request configuration, and the ad inspector. The inspector opens only on a test
 * device, one whose id (the MD5 of the device id, in upper-case hex) is among the configured test
 * device ids; else it closes at once with an error that names the id to register.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        String deviceId = testDeviceId(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!requestConfiguration.getTestDeviceIds().contains(deviceId)) {
                listener.onAdInspectorClosed(new AdInspectorError(
                        "Ad inspector cannot be opened because the device is not in test mode; register test device id " + deviceId));
                return;
            }
            Log.i("Ads", "Ad inspector opened, then closed");
            listener.onAdInspectorClosed(null);
        });
    }

    private static String testDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
