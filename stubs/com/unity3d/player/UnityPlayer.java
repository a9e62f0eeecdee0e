/*
 * Stand-in for the Unity engine's UnityPlayer (the engine is not part of this project).
 * It holds the current activity and context that the plug-ins read, and UnitySendMessage,
 * which here logs each message and keeps it so that the host example and the tests can read
 * what the plug-ins send back to the game's C# scripts.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    public static Context currentContext;

    /** One call of UnitySendMessage. */
    public record Message(String gameObject, String method, String message) {
        @Override
        public String toString() {
            return gameObject + "." + method + "(" + message + ")";
        }
    }

    private static final List<Message> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Message sent = new Message(gameObject, method, message);
        Log.i("UnityPlayer", "UnitySendMessage " + sent);
        synchronized (messages) {
            messages.add(sent);
        }
    }

    /** Returns the messages sent since the last call and forgets them. */
    public static List<Message> takeMessages() {
        synchronized (messages) {
            List<Message> taken = new ArrayList<>(messages);
            messages.clear();
            return taken;
        }
    }
}
