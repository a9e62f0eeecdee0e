/*
 * Stand-in for the Unity engine's internal logger (an obfuscated engine class): writes one
 * message at the given Android log priority under the engine's tag.
 */
package common;

import android.util.Log;

public class Logger {
    public static void log(int priority, String message) {
        Log.println(priority, "Unity", message);
    }
}
