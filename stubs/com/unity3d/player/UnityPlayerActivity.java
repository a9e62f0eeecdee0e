/*
 * Stand-in for the Unity engine's launcher activity. The real one hosts the engine's view; this
 * one only makes itself the activity and context that the plug-ins reach through UnityPlayer, and
 * hands each back press to the callback that BackPressHandler registered last (with none
 * registered, the activity finishes as by default).
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import common.BackPressedCallback;

import java.util.ArrayDeque;
import java.util.Deque;

public class UnityPlayerActivity extends Activity {
    /** The registered back-press callbacks, the latest first. */
    public static final Deque<BackPressedCallback> backPressedCallbacks = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        UnityPlayer.currentContext = this;
    }

    @Override
    public void onBackPressed() {
        BackPressedCallback callback = backPressedCallbacks.peek();
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
