/*
 * Tests IDFAPlugin's advertising id lookup, which replies to the IDFAPluginAndroidCallback game
 * object as "id;limited" from a background thread, so TestDevice.awaitMessages polls for it.
 * Success sends OnSuccess and caches the same string. With limited ad tracking on, the reported id
 * is all zeros with true. A failed lookup sends OnError with an empty message and leaves the cache
 * as it was.
 */
package com.obvero.idfaplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.obvero.TestDevice;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IDFAPluginTest {
    @Test
    public void theAdvertisingIdReachesUnityAndIsCached() throws Exception {
        TestDevice.install(TestDevice.launch(), TestDevice.PLAY_SERVICES);
        IDFAPlugin.getIDFA();
        List<UnityPlayer.Message> messages = TestDevice.awaitMessages();
        assertEquals(1, messages.size());
        assertEquals("OnSuccess", messages.get(0).method());
        // A 36-character id of hex digits and dashes, followed by false since tracking is not
        // limited.
        assertTrue(messages.get(0).message().matches("[0-9a-f-]{36};false"));
        assertEquals(messages.get(0).message(), IDFAPlugin.getCachedIDFA());
    }

    @Test
    public void limitedAdTrackingIsReportedWithTheId() throws Exception {
        UnityPlayerActivity activity = TestDevice.launch();
        TestDevice.install(activity, TestDevice.PLAY_SERVICES);
        Settings.Secure.putInt(activity.getContentResolver(), "limit_ad_tracking", 1);
        IDFAPlugin.getIDFAWithContext(activity);
        assertEquals(List.of(new UnityPlayer.Message("IDFAPluginAndroidCallback", "OnSuccess", "00000000-0000-0000-0000-000000000000;true")),
                TestDevice.awaitMessages());
    }

    @Test
    public void aFailedLookupSendsOnErrorAndKeepsTheCachedId() throws Exception {
        // No Play services package is installed in this case, and the lookup fails.
        TestDevice.launch();
        IDFAPlugin.cachedResult = "earlier;false";
        IDFAPlugin.getIDFA();
        assertEquals(List.of(new UnityPlayer.Message("IDFAPluginAndroidCallback", "OnError", "")), TestDevice.awaitMessages());
        assertEquals("earlier;false", IDFAPlugin.getCachedIDFA());
    }
}
