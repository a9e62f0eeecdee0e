/*
 * Checks that the push token request reports to Unity's PushTokenCallback.OnPushTokenReceived.
 * With no Google Play services package installed, the token is an empty string. Once that package
 * is installed on the same activity, exactly one non-empty token arrives.
 */
package com.obvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTokenUtilsTest {
    @Test
    public void pushTokenReachesUnityAndIsEmptyWithoutPlayServices() {
        UnityPlayerActivity activity = TestDevice.launch();
        PushTokenUtils.getPushToken();
        assertEquals(List.of(new UnityPlayer.Message("PushTokenCallback", "OnPushTokenReceived", "")), TestDevice.messages());

        // Installing after the first call shows the package check is made again on each call
        // rather than fixed at launch.
        TestDevice.install(activity, TestDevice.PLAY_SERVICES);
        PushTokenUtils.getPushToken();
        List<UnityPlayer.Message> messages = TestDevice.messages();
        assertEquals(1, messages.size());
        assertEquals("OnPushTokenReceived", messages.get(0).method());
        assertFalse(messages.get(0).message().isEmpty());
    }
}
