package com.obvero.example;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric: launches the launcher activity, then runs the short host
 * examples that do the host programs' part. It prints what comes back and asserts nothing.
 * README: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("tdsloglevel", "info");
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        Host.print("launcher activity up: " + activity.getClass().getName());

        PluginsExample.run(activity);
        MaxHostExample.run(activity);
        ApsHostExample.run(activity);
        AdProvidersExample.run();
        MolocoExample.run(activity);
        GamePluginsExample.run(activity);
        WaveAppExample.run(activity);
    }
}
