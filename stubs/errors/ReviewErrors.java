/*
 * Stand-in for Play Core's review error tables (a disguised SDK class): message and constant name
 * per review error code.
 */
package errors;

import java.util.HashMap;

public class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
