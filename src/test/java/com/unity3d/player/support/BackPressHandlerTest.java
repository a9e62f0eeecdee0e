package com.unity3d.player.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import common.BackPressedCallback;

import org.junit.Test;

public class BackPressHandlerTest {
    @Test
    public void theRegisteredCallbackRunsTheActionOnBackPress() {
        int[] presses = {0};
        BackPressHandler handler = new BackPressHandler(() -> presses[0]++);
        handler.registerOnBackPressedCallback();
        BackPressedCallback callback = handler.callback;
        handler.registerOnBackPressedCallback();
        assertSame(callback, handler.callback);

        handler.callback.handleOnBackPressed();
        assertEquals(1, presses[0]);
        handler.unregisterOnBackPressedCallback();
        assertNull(handler.callback);
    }
}
