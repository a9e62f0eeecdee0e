/*
 * Gates Android log output behind one static numeric level, where 0 admits only errors, 1 adds
 * warnings, 2 adds info and 3 adds verbose, all under a single shared tag. Every logging method
 * first calls the lazy initializer. On its first call with a live Unity activity, the initializer
 * reads an optional string extra from the launching intent; if that extra names a known level, it
 * replaces the level and marks the override as active. setLogLevel writes the same shared field
 * directly.
 */
package com.obvero.logging;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.unity3d.player.UnityPlayer;

public class TDSLog
{
    /**
     * Set only once an activity exists, so log calls made before then retry initialization every
     * time.
     */
    private static boolean initialized = false;

    private static boolean isLogLevelOverrideActive = false;

    /**
     * Defaults to 0, so until a setter call or an override changes it only error messages pass.
     */
    private static int logLevel;

    private static final String TAG = "Unity";

    public static void error(@NonNull String message)
    {
        init();
        if(logLevel >= 0)
        {
            Log.e(TAG, message);
        }
    }

    /**
     * Returns -1 when no recognised intent override was applied; otherwise returns the current
     * shared level, which a later setLogLevel call also changes.
     */
    public static int getLogLevelOverride()
    {
        init();
        if(isLogLevelOverrideActive)
        {
            return logLevel;
        }
        return -1;
    }

    public static void info(@NonNull String message)
    {
        init();
        if(logLevel >= 2)
        {
            Log.i(TAG, message);
        }
    }

    private static synchronized void init()
    {
        if(initialized)
        {
            return;
        }

        Activity activity = UnityPlayer.currentActivity;
        if(activity == null)
        {
            return;
        }

        // Marked before the intent checks, so a missing intent or extra is not looked up again on
        // later calls.
        initialized = true;

        Intent intent = activity.getIntent();
        if(intent == null)
        {
            return;
        }

        String logLevelOverride = intent.getStringExtra("tdsloglevel");
        if(logLevelOverride == null)
        {
            return;
        }

        switch(logLevelOverride)
        {
            case "error":
                logLevel = 0;
                break;
            case "warning":
                logLevel = 1;
                break;
            case "info":
                logLevel = 2;
                break;
            case "verbose":
                logLevel = 3;
                break;
            // An unrecognised value such as "debug" leaves the level unchanged and the override
            // inactive; the notice is written with Log.i directly, bypassing the level gate.
            default:
                Log.i(TAG, "[TDSSDK] Unknown --tdsloglevel argument \"" + logLevelOverride + "\"");
                return;
        }

        isLogLevelOverrideActive = true;
        Log.i(TAG, "[TDSSDK] Using --tdsloglevel override \"" + logLevelOverride + "\"");
    }

    public static void setLogLevel(int value)
    {
        logLevel = value;
    }

    public static void verbose(@NonNull String message)
    {
        init();
        if(logLevel >= 3)
        {
            Log.v(TAG, message);
        }
    }

    public static void warning(@NonNull String message)
    {
        init();
        if(logLevel >= 1)
        {
            Log.w(TAG, message);
        }
    }

    public static void error(@NonNull String message, @NonNull Throwable exception)
    {
        init();
        if(logLevel >= 0)
        {
            Log.e(TAG, message, exception);
        }
    }

    public static void info(@NonNull String message, @NonNull Throwable exception)
    {
        init();
        if(logLevel >= 2)
        {
            Log.i(TAG, message, exception);
        }
    }

    public static void verbose(@NonNull String message, @NonNull Throwable exception)
    {
        init();
        if(logLevel >= 3)
        {
            Log.v(TAG, message, exception);
        }
    }

    public static void warning(@NonNull String message, @NonNull Throwable exception)
    {
        init();
        if(logLevel >= 1)
        {
            Log.w(TAG, message, exception);
        }
    }
}
