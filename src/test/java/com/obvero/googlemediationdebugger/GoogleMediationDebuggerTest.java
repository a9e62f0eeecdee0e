/*
 * Checks that the ad inspector opens only for the registered test device. With an empty request
 * configuration, opening it fails once and logs an error under the Unity tag. After this device's
 * id is set as the test device id, a further show adds no new error.
 */
package com.obvero.googlemediationdebugger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.obvero.TestDevice;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleMediationDebuggerTest {
    /**
     * Counts log lines accumulated over the whole case, so the later check still expecting 1 means
     * no new failure.
     */
    private static long inspectorErrors() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Unity").stream().filter(l -> l.msg.contains("Failed to open mediation debugger")).count();
    }

    @Test
    public void theInspectorOpensOnceThisDeviceIsTheRegisteredTestDevice() throws Exception {
        UnityPlayerActivity activity = TestDevice.launch();
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        GoogleMediationDebugger.openAdInspector();
        assertEquals(1, inspectorErrors());

        // The device id is the MD5 of the Android ID, written as 32 upper-case hex digits with
        // leading zeros kept.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(
                Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)).getBytes("UTF-8"));
        String deviceId = String.format("%032X", new BigInteger(1, md5));
        GoogleMediationDebugger debugger = new GoogleMediationDebugger();
        debugger.setTestDeviceId("ANOTHER-DEVICE");
        // Setting a second id replaces the first, as the request configuration then lists only
        // this device.
        debugger.setTestDeviceId(deviceId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(deviceId), MobileAds.getRequestConfiguration().getTestDeviceIds());

        debugger.show();
        assertEquals(1, inspectorErrors());
    }
}
