package com.obvero.pushnotifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/** The app's FCM service (declared in the manifest): hands each message and each new token to NotificationManager. */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotificationManager.getInstance().onMessageReceived(message, getApplicationContext());
    }

    @Override
    public void onNewToken(String token) {
        NotificationManager.getInstance().onTokenReceived(token);
    }
}
