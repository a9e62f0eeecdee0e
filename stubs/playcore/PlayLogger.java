/*
 * Stand-in for Play Core's logger (a disguised SDK class): messages under the tag PlayCore, each
 * prefixed with the logging part's name.
 */
package playcore;

import android.util.Log;

import java.util.Locale;

public class PlayLogger {
    public final String prefix;

    public PlayLogger(String prefix) {
        this.prefix = prefix;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(prefix, format, args));
        }
    }

    public static String formatMessage(String prefix, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return prefix + " : " + message;
    }
}
