/*
 * Stand-in for the Unity engine's launcher activity. The real one hosts the engine's view; this
 * one only makes itself the activity and context that the plug-ins reach through UnityPlayer.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        UnityPlayer.currentContext = this;
    }
}
