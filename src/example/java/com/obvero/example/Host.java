package com.obvero.example;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Shadows;

/** Prints each call a host makes, its result and the UnitySendMessage traffic it caused. */
final class Host {
    private Host() {}

    static void print(String line) {
        System.out.println(line);
    }

    /** Prints a call and its return value, then lets the main looper run and prints the messages. */
    static void call(String call, Object result) {
        print("> " + call + (result == null ? "" : " -> " + result));
        messages();
    }

    static void messages() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (UnityPlayer.Message message : UnityPlayer.takeMessages()) {
            print("    UnitySendMessage " + message);
        }
    }
}
