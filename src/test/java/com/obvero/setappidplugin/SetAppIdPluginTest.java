/*
 * Checks that SetAppIdPlugin fetches the app set id through Play Services, sends it to Unity's
 * OnCompleted callback and caches it. When Play Services is removed, a later fetch sends an empty
 * string to Unity but keeps the cached id.
 */
package com.obvero.setappidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obvero.TestDevice;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetAppIdPluginTest {
    @Test
    public void theAppSetIdReachesUnityAndAFailureKeepsTheCachedId() {
        UnityPlayerActivity activity = TestDevice.launch();
        TestDevice.install(activity, TestDevice.PLAY_SERVICES);
        SetAppIdPlugin.getSetAppId();
        List<UnityPlayer.Message> messages = TestDevice.messages();
        String id = messages.get(0).message();
        // The id has 36 characters made only of lowercase hex digits and hyphens, as a UUID string
        // does.
        assertTrue(id.matches("[0-9a-f-]{36}"));
        assertEquals(List.of(new UnityPlayer.Message("SetAppIdPluginAndroidCallback", "OnCompleted", id)), messages);
        assertEquals(id, SetAppIdPlugin.getCachedSetAppId());

        // Removing Play Services makes the next fetch fail.
        shadowOf(activity.getPackageManager()).removePackage(TestDevice.PLAY_SERVICES);
        SetAppIdPlugin.getSetAppIdWithContext(activity);
        // On failure Unity is still called with OnCompleted, but with an empty string.
        // getCachedSetAppId keeps the earlier id.
        assertEquals(List.of(new UnityPlayer.Message("SetAppIdPluginAndroidCallback", "OnCompleted", "")), TestDevice.messages());
        assertEquals(id, SetAppIdPlugin.getCachedSetAppId());
    }
}
