/*
 * Holds state for running work on the Android UI thread for a UnityPlayer: the player, its
 * context, a lock, a zero-permit semaphore, a pending callback and lifecycle flags. Posting work
 * goes through the context, which must be an Activity.
 */
package com.unity3d.player.support;

import android.app.Activity;
import android.content.Context;

import com.unity3d.player.P0_2;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.a0;

import common.Logger;

import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

public final class UiThreadRunner
{
    public a0 listener;
    public UnityPlayer player = null;
    public Context context = null;
    /**
     * With zero initial permits, each acquire blocks until a matching release.
     */
    public final Semaphore semaphore = new Semaphore(0);
    public final ReentrantLock lock = new ReentrantLock();
    public P0_2 pendingCallback = null;
    public int stage;

    public boolean initialized = false;
    public boolean destroyed;

    public UiThreadRunner(UnityPlayer unityPlayer)
    {
        player = unityPlayer;
        stage = 2;
        destroyed = false;
    }

    public void runOnUiThread2(Runnable callback)
    {
        // context stays null until assigned after construction, and null fails this check, so such
        // requests are logged and dropped.
        if (context instanceof Activity) {
            ((Activity)context).runOnUiThread(callback);
        } else {
            Logger.log(5, "Not running from an Activity; Ignoring execution request...");
        }
    }
}
