/*
 * Checks that BackPressHandler hooks a callback into UnityPlayerActivity's back handling.
 * Registering twice keeps a single callback. While it is registered, a back press runs the
 * handler's action and the activity keeps running. After unregistering, the callback field is null
 * and a back press falls through to the default, which finishes the activity.
 */
package com.unity3d.player.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayerActivity;

import common.BackPressedCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackPressHandlerTest {
    @Test
    public void theActivityHandsABackPressToTheRegisteredCallbackUntilItIsUnregistered() {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // A one-element array lets the lambda increment a counter that the test can read.
        int[] presses = {0};
        BackPressHandler handler = new BackPressHandler(() -> presses[0]++);
        handler.registerOnBackPressedCallback();
        BackPressedCallback callback = handler.callback;
        // Registering again reuses the existing callback instead of adding a second one.
        handler.registerOnBackPressedCallback();
        assertSame(callback, handler.callback);

        activity.onBackPressed();
        assertEquals(1, presses[0]);
        // The registered callback consumes the press, so the activity does not finish.
        assertFalse(activity.isFinishing());

        handler.unregisterOnBackPressedCallback();
        assertNull(handler.callback);
        activity.onBackPressed();
        assertEquals(1, presses[0]);
        // With no callback, the default back handling finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
