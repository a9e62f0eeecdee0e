/*
 * Writes formatted messages to the Android log under a tag of LunarConsole/ plus the current
 * thread name. log maps a level to an Android priority and prints only when the f.b result for the
 * level passes the threshold and no LogChannel is passed; logDebug and logException are shorthands
 * with fixed levels. Two LogChannel instances are created once in the static initializer.
 */
package log;

import android.util.Log;

import format.MessageFormatter;

import logging.LogChannel;

public abstract class LunarLog {
    public static final LogChannel logger;
    public static final LogChannel fallbackLogger;

    public static void assertNotNull(Object value) {
        if (value == null) {
            String msg = "Assertion failed: Object is 'null'";
            // A null value formats the message and passes it to okio.a_2.f.
            okio.a_2.f(MessageFormatter.format(msg));
        }
    }

    public static void logException(Exception exception, String format, Object... args) {
        log(2, null, format, args);
        exception.printStackTrace();
    }

    public static void log(int level, LogChannel logger, String format, Object... args) {
        int rootLevel = 3;
        int logLevel = com.google.ads.mediation.unity.f.b(level);
        // A non-null logger skips output entirely, as does a level whose f.b result exceeds 3.
        if (logLevel <= rootLevel && logger == null) {
            int priority = 6;
            // Levels map to Android priorities: 1 and 2 give 6 (ERROR), 3 gives 5 (WARN), 4 gives
            // 4 (INFO), 5 gives 3 (DEBUG), 6 gives -1, and any other level reaching the switch
            // throws NullPointerException.
            switch (level) {
                case 1:
                case 2:
                    priority = 6;
                    break;
                case 3:
                    priority = 5;
                    break;
                case 4:
                    priority = 4;
                    break;
                case 5:
                    priority = 3;
                    break;
                case 6:
                    priority = -1;
                    break;
                default:
                    throw null;
            }
            String msg = MessageFormatter.format(format, args);

            String tag = "LunarConsole/" + Thread.currentThread().getName();
            Log.println(priority, tag, msg);
        }
    }

    public static void logDebug(String format, Object... args) {
        log(5, null, format, args);
    }

    static {
        LogChannel channel = new LogChannel();
        logger = channel;
        channel = new LogChannel();
        fallbackLogger = channel;
    }
}
