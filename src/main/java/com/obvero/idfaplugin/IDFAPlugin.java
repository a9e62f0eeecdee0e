/*
 * Looks up the advertising id on a new background thread through AdvertisingIdTask, which reports
 * to the Unity object named by gameObjectName. getCachedIDFA returns null until some lookup has
 * succeeded.
 */
package com.obvero.idfaplugin;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class IDFAPlugin
{
    static String cachedResult = null;
    static String gameObjectName = "IDFAPluginAndroidCallback";
    public static String getCachedIDFA() { return cachedResult; }
    public static void getIDFA()
    {
        getIDFAWithContext(UnityPlayer.currentActivity);
    }

    public static void getIDFAWithContext(final Context context)
    {
        // This catch covers only creating and starting the thread; failures during the lookup are
        // handled inside AdvertisingIdTask.
        try {
            Thread thread = new Thread(new AdvertisingIdTask(context));
            thread.start();
        }
        catch(Exception exception)
        {
            Log.e("Unity", "[IDFAPlugin] " + IDFAPlugin.class.getSimpleName() + ".getIDFA()" + Log.getStackTraceString(exception));
            UnityPlayer.UnitySendMessage(gameObjectName, "OnError", "");
        }
    }
}
