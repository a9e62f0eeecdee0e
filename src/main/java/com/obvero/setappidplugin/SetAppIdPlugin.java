/*
 * Fetches the app set ID through the Play services AppSet client and delivers it to Unity
 * asynchronously. getSetAppId or getSetAppIdWithContext starts the request; when the task
 * completes, handleAppSetIdResult caches the ID on success and sends it to the Unity object named
 * by gameObjectName as an OnCompleted message, or sends an empty string on failure.
 */
package com.obvero.setappidplugin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayer;

public class SetAppIdPlugin {

    private static String gameObjectName = "SetAppIdPluginAndroidCallback";
    /**
     * Stays null until a request succeeds; a failed request keeps any earlier value.
     */
    private static String cachedResult = null;

    public static void onAppSetIdTaskComplete(Task<AppSetIdInfo> task) {
        handleAppSetIdResult(task);
    }

    public static String getCachedSetAppId() {
        return cachedResult;
    }

    public static void getSetAppId() {
        Activity activity = UnityPlayer.currentActivity;
        getSetAppIdWithContext(activity);
    }

    public static void getSetAppIdWithContext(Context context) {
        AppSetIdClient client = AppSet.getClient(context);
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        task.addOnCompleteListener(SetAppIdPlugin::onAppSetIdTaskComplete);
    }


    private static void handleAppSetIdResult(Task<AppSetIdInfo> task) {

        if (task.isSuccessful()) {
            // Read the AppSetInfo.
            AppSetIdInfo info = task.getResult();
            cachedResult = info.getId();
            UnityPlayer.UnitySendMessage(gameObjectName, "OnCompleted", cachedResult);
        } else {
            UnityPlayer.UnitySendMessage(gameObjectName, "OnCompleted", "");
        }
    }
}
