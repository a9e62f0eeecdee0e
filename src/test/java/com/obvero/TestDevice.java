package com.obvero;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;

import java.util.List;

/** The device the game-plug-in tests run on: the launcher activity, installed Google apps, Unity's messages. */
public final class TestDevice {
    public static final String PLAY_SERVICES = "com.google.android.gms";
    public static final String PLAY_STORE = "com.android.vending";

    private TestDevice() {}

    public static UnityPlayerActivity launch() {
        UnityPlayer.takeMessages();
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    public static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Runs the main looper, then returns the messages sent to Unity since the last call. */
    public static List<UnityPlayer.Message> messages() {
        shadowOf(Looper.getMainLooper()).idle();
        return UnityPlayer.takeMessages();
    }

    /** Waits for the messages that a background thread sends to Unity. */
    public static List<UnityPlayer.Message> awaitMessages() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            List<UnityPlayer.Message> messages = UnityPlayer.takeMessages();
            if (!messages.isEmpty()) {
                return messages;
            }
            Thread.sleep(20);
        }
        return List.of();
    }
}
