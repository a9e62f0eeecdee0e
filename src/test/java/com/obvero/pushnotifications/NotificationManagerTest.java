/*
 * Checks how the push-notification code carries Firebase messages to Unity. The manifest routes
 * the messaging event to MessagingService. New tokens and requested tokens reach Unity as
 * OnTokenReceived, but requestToken only produces one once Play Services is installed. With the
 * game focused, a titled message goes to Unity as JSON with notification_id -1 and an empty
 * channel, and untitled messages are dropped. With the game unfocused, a notification is posted
 * only once POST_NOTIFICATIONS is granted. Tapping it reopens UnityPlayerActivity, and
 * getLastNotificationIntent returns the payload. A launch intent yields that payload only when it
 * has "from" and a message id.
 */
package com.obvero.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obvero.TestDevice;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {
    /**
     * Receiver name that every Unity message in these tests carries as its first field.
     */
    private static final String UNITY = "NotificationManagerCallbacksBehaviour";

    /**
     * Builds an FCM-style receive intent. "from" and "google.message_id" are always set, then the
     * arguments are read as key/value pairs. An odd count would index past the end of the array.
     */
    private static Intent message(String... keysAndValues) {
        Bundle extras = new Bundle();
        extras.putString("from", "5551234");
        extras.putString("google.message_id", "0:42");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras);
    }

    /** FCM starts the messaging service with the intent. */
    private static void deliver(Intent intent) {
        // Creating the service and sending one start command (flags 0, start id 1) delivers the
        // intent as FCM would.
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    private static List<Notification> posted(Context context) {
        // The fully qualified Android class is needed because this package has its own
        // NotificationManager.
        return shadowOf(context.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void tokensReachUnityThroughTheManifestService() {
        UnityPlayerActivity activity = TestDevice.launch();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
        // The package manager must resolve the messaging action to MessagingService, or FCM events
        // would never reach it.
        assertEquals(MessagingService.class.getName(), activity.getPackageManager().resolveService(event, 0).serviceInfo.name);

        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "new-token"));
        assertEquals(List.of(new UnityPlayer.Message(UNITY, "OnTokenReceived", "new-token")), TestDevice.messages());

        // Without Play Services the token request sends nothing to Unity.
        NotificationManager.getInstance().requestToken();
        assertEquals(List.of(), TestDevice.messages());
        TestDevice.install(activity, TestDevice.PLAY_SERVICES);
        NotificationManager.getInstance().requestToken();
        assertEquals("OnTokenReceived", TestDevice.messages().get(0).method());
    }

    @Test
    public void focusedGameGetsTheMessageAndUntitledMessagesAreDropped() {
        UnityPlayerActivity activity = TestDevice.launch();
        // Focus state is held by the singleton and decides whether a message goes to Unity or
        // becomes a posted notification.
        NotificationManager.getInstance().onApplicationFocus(true);
        deliver(message("title", "Hi", "custom", "{\"gift\":3}"));
        // A message with only an alert and no title is dropped, so the list below holds just the
        // first message.
        deliver(message("alert", "no title"));
        assertEquals(List.of(new UnityPlayer.Message(UNITY, "OnMessageReceived",
                "{\"notification_id\":-1,\"channel_id\":\"\",\"data\":{\"gift\":3}}")), TestDevice.messages());
        assertTrue(posted(activity).isEmpty());
    }

    @Test
    public void unfocusedGamePostsANotificationThatReopensItWithThePayload() {
        UnityPlayerActivity activity = TestDevice.launch();
        NotificationManager.getInstance().onApplicationFocus(false);
        deliver(message("title", "Streak", "alert", "Keep it up", "custom", "{\"streak\":5}"));
        // Without POST_NOTIFICATIONS granted, an unfocused message posts nothing.
        assertTrue(posted(activity).isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(message("title", "Streak", "alert", "Keep it up", "custom", "{\"streak\":5}"));
        Notification notification = posted(activity).get(0);
        assertEquals("Streak", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Keep it up", notification.extras.getString(Notification.EXTRA_TEXT));
        // With no icon given, the small icon is the ic_stat_default_small drawable.
        assertEquals("ic_stat_default_small", activity.getResources().getResourceEntryName(notification.getSmallIcon().getResId()));
        // Notifications go to a fallback channel that the code creates under the name
        // "Miscellaneous".
        NotificationChannel channel = activity.getSystemService(android.app.NotificationManager.class).getNotificationChannel("fcm_fallback_notification_channel");
        assertEquals("Miscellaneous", channel.getName());
        assertEquals("fcm_fallback_notification_channel", notification.getChannelId());

        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent carries the id of the posted notification. The next line checks that the
        // id names a notification that really exists.
        int notificationId = opened.getIntExtra("notification_id", 0);
        assertNotNull(shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getNotification(notificationId));
        // Launching the activity with the tap intent is what records the payload that
        // getLastNotificationIntent returns.
        Robolectric.buildActivity(UnityPlayerActivity.class, opened).setup();
        assertEquals("{\"notification_id\":" + notificationId + ",\"channel_id\":\"fcm_fallback_notification_channel\",\"data\":{\"streak\":5}}",
                NotificationManager.getInstance().getLastNotificationIntent());
    }

    @Test
    public void iconNamesStartingWithADigitFallBackToTheDefaultIcon() {
        UnityPlayerActivity activity = TestDevice.launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager.getInstance().onApplicationFocus(false);
        // A small_icon value starting with a digit is not taken as a resource name, so the default
        // icon is used.
        deliver(message("title", "Numbered", "small_icon", "2131230000"));
        Notification notification = posted(activity).get(0);
        assertEquals("ic_stat_default_small", activity.getResources().getResourceEntryName(notification.getSmallIcon().getResId()));
    }

    @Test
    public void lastNotificationIntentNeedsTheSenderAndAMessageId() {
        // A message id alone, without "from", does not count as a notification launch.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("google.message_id", "0:1").putExtra("notification_id", 7);
        Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
        assertNull(NotificationManager.getInstance().getLastNotificationIntent());

        // "from" plus a plain "message_id" is enough. With no "custom" extra the payload's data is
        // an empty object.
        launch = new Intent(Intent.ACTION_MAIN).putExtra("from", "5551234").putExtra("message_id", "m-1")
                .putExtra("notification_id", 7).putExtra("channel_id", "news");
        Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
        assertEquals("{\"notification_id\":7,\"channel_id\":\"news\",\"data\":{}}", NotificationManager.getInstance().getLastNotificationIntent());
    }
}
