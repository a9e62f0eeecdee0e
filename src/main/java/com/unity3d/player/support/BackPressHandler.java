package com.unity3d.player.support;

import common.BackPressedCallback;

public class BackPressHandler
{
    public BackPressedCallback callback = null;

    public boolean enabled = true;

    public final Runnable onBackPressed;

    public BackPressHandler(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    public void registerOnBackPressedCallback()
    {
        // Registering twice keeps the first callback, so the runnable is wrapped only once.
        if (callback != null)
            return;

        callback = new BackPressedCallback(onBackPressed);
    }

    public void unregisterOnBackPressedCallback()
    {
        callback = null;
    }
}
