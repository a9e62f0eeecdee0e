/*
 * Wraps a back-press action so it can be pushed onto and later removed from the activity's shared
 * static stack of back-press callbacks.
 */
package com.unity3d.player.support;

import com.unity3d.player.UnityPlayerActivity;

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
        // A second registration is a no-op, so one handler pushes at most one callback until it is
        // unregistered.
        if (callback != null)
            return;

        callback = new BackPressedCallback(onBackPressed);
        UnityPlayerActivity.backPressedCallbacks.push(callback);
    }

    public void unregisterOnBackPressedCallback()
    {
        UnityPlayerActivity.backPressedCallbacks.remove(callback);
        // Clearing the reference lets a later registration create and push a fresh callback.
        callback = null;
    }
}
