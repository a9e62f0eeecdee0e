/*
 * Asks Firebase Cloud Messaging for the device's registration token and returns it to Unity's
 * PushTokenCallback object through OnPushTokenReceived. The method returns at once, and the token
 * arrives later through the completion listener.
 */
package com.obvero;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.player.UnityPlayer;

public class PushTokenUtils {

    public static void getPushToken() {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener((Task<String> task) -> {
                    if (!task.isSuccessful()) {
                        // A failure is also sent to OnPushTokenReceived but with an empty string,
                        // so the receiver must treat empty as no token.
                        UnityPlayer.UnitySendMessage(
                                "PushTokenCallback",
                                "OnPushTokenReceived",
                                ""
                        );
                        return;
                    }

                    UnityPlayer.UnitySendMessage(
                            "PushTokenCallback",
                            "OnPushTokenReceived",
                            (String) task.getResult()
                    );
                });
    }
}
