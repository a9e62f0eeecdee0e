/*
 * Exposes the Google Mobile Ads ad inspector and test-device registration to Unity. The static
 * entry points delegate to private helpers that call MobileAds directly on the caller's thread.
 * The instance methods log first and then hand their work to runOnUiThread on
 * UnityPlayer.currentActivity through runnable objects.
 */
package com.obvero.googlemediationdebugger;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

import runnables.RegisterTestDeviceRunnable;

import java.util.Collections;

import callbacks.IdentifiedCallback;

public class GoogleMediationDebugger
{
    public static void openAdInspector()
    {
        openInspector();
    }
    public static void registerTestDevice(String testId)
    {
        applyTestDeviceId(testId);
    }
    public static void logAdInspectorError(AdInspectorError adInspectorError)
    {
        logInspectorError(adInspectorError);
    }

    /**
     * Starts from the current request configuration so its other settings are kept. The test
     * device list becomes exactly this one id, so an id registered earlier through this path is
     * replaced.
     */
    private static void applyTestDeviceId(String testId)
    {
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTestDeviceIds(Collections.singletonList(testId))
                .build());
    }

    private static void openInspector()
    {
        MobileAds.openAdInspector(UnityPlayer.currentActivity, new IdentifiedCallback(11));
    }

    /**
     * A null error is ignored and nothing is logged.
     */
    private static void logInspectorError(com.google.android.gms.ads.AdInspectorError adInspectorError)
    {
        if (adInspectorError != null)
        {
            TDSLog.error("[TDSSDK][Ads][Google] Failed to open mediation debugger: " + adInspectorError.getMessage());
        }
    }

    // Register a test device programmatically.
    public void setTestDeviceId(String testId) {
        TDSLog.info("[TDSSDK][Ads][Google] Registered Google test device \"" + testId + "\"");
        UnityPlayer.currentActivity.runOnUiThread(new RegisterTestDeviceRunnable(testId, 5));
    }

    public void show()
    {
        TDSLog.info("[TDSSDK][Ads][Google] Show mediation debugger");
        UnityPlayer.currentActivity.runOnUiThread(GoogleMediationDebugger::openAdInspector);
    }
}
