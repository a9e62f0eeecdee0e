/*
 * Bridges Firebase Cloud Messaging and a Unity game: it fetches the registration token, routes
 * each incoming data message either straight to Unity or into a system notification, and rebuilds
 * the payload of the notification that launched the activity. One lazily created instance holds
 * the shared state: the focus flag, the Context captured by onMessageReceived, and the cached
 * launch activity class name. While the app is focused a message goes to the Unity object as JSON
 * through UnitySendMessage. Otherwise sendNotification builds a notification from the data keys,
 * loading icons from drawables or URLs with a PNG file cache. onMessageReceived must have run
 * before any helper that reads currentContext, including the public getLaunchActivityClassName.
 */
package com.obvero.pushnotifications;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class NotificationManager {
    private static final String LOG_TAG = "Unity";
    /**
     * This id is used for the notification builder and is also written into the launch intent as
     * channel_id, which getLastNotificationIntent reads back.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "fcm_fallback_notification_channel";
    private static final String NOTIFICATION_CHANNEL_NAME = "Miscellaneous";

    /**
     * Keys of the FCM data map. Only title is required, since onMessageReceived drops messages
     * without it; the others may be absent and fall back below.
     */
    private static final String SMALL_ICON_KEY = "small_icon";
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "alert";
    private static final String LARGE_ICON_KEY = "licon";
    private static final String BIG_PICTURE_KEY = "big_picture";
    private static final String SMALL_ICON_COLOR_KEY = "small_icon_color";
    private static final String BIG_PICTURE_TITLE_KEY = "expanded_view_title";
    private static final String BIG_PICTURE_SUMMARY_KEY = "expanded_view_body";

    /**
     * Drawable names used when the payload names no icon or names one that is not bundled.
     */
    private static final String SMALL_ICON_DEFAULT_NAME = "ic_stat_default_small";
    private static final String LARGE_ICON_DEFAULT_NAME = "ic_stat_default_large";

    /**
     * getLastNotificationIntent reads the google.message_id extra first, then message_id.
     */
    private static final String EXTRA_MESSAGE_ID_KEY = "google.message_id";
    private static final String EXTRA_MESSAGE_ID_KEY_SERVER = "message_id";

    /**
     * Unity GameObject that receives OnMessageReceived, OnTokenReceived and
     * OnTokenFailedToReceive.
     */
    private static final String UNITY_GO_NAME = "NotificationManagerCallbacksBehaviour";

    /**
     * The sender of the message; getLastNotificationIntent needs it beside the message id.
     */
    private static final String EXTRA_FROM = "from";

    private final Random random = new Random();

    /**
     * Starts false and changes only through onApplicationFocus, so until focus is reported every
     * message becomes a system notification.
     */
    private boolean isFocused;

    /**
     * Null until the first message with a title arrives; every notification helper dereferences
     * it.
     */
    private Context currentContext;
    /**
     * Only a successful lookup is cached; a null result is looked up again on the next call.
     */
    private String launchActivityClassName = null;
    private static NotificationManager instance;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static NotificationManager getInstance() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    /**
     * onMessageReceived reads this flag to choose between forwarding to Unity and posting a
     * notification.
     */
    public void onApplicationFocus(boolean hasFocus) {
        isFocused = hasFocus;
    }

    /**
     * The token arrives asynchronously in handleTokenTaskResult. When Play services are
     * unavailable the method only logs, and Unity gets no callback.
     */
    public void requestToken() {
        Activity activity = UnityPlayer.currentActivity;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext()) == ConnectionResult.SUCCESS) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::handleTokenTaskResult);
        } else {
            Log.e(LOG_TAG, "[TDSSDK][PushNotifications] Google services unavailable, skipping request token operation");
        }
    }

    /**
     * Rebuilds JSON from the extras of the intent that started the current activity.
     * createPendingIntent put the message extras, notification_id and channel_id there. With
     * notification_id 12345 and no custom key, the result is
     * {"notification_id":12345,"channel_id":"fcm_fallback_notification_channel","data":{}}.
     */
    public String getLastNotificationIntent() {
        Intent launchIntent = UnityPlayer.currentActivity.getIntent();
        Bundle launchData = launchIntent.getExtras();

        if (launchData == null)
            return null;

        String fromIdentifier = launchData.getString(EXTRA_FROM);
        String fcmMessageIdentifier = launchData.getString(EXTRA_MESSAGE_ID_KEY);
        if (fcmMessageIdentifier == null) {
            fcmMessageIdentifier = launchData.getString(EXTRA_MESSAGE_ID_KEY_SERVER);
        }
        // getInt yields 0 when the extra is absent, and a missing channel_id is written as the
        // text null inside the quotes.
        int notificationId = launchData.getInt("notification_id");
        String channelId = launchData.getString("channel_id");

        // If any of the required data is not present, return null
        if (fcmMessageIdentifier == null || fromIdentifier == null) {
            return null;
        }
        String dataJson;
        // The custom value is inserted without escaping, so it must already be JSON text for the
        // result to parse.
        if (launchData.containsKey("custom")) {
            dataJson = launchData.getString("custom");
        } else {
            dataJson = "{}";
        }
        return "{\"notification_id\":" + notificationId + ",\"channel_id\":\"" + channelId + "\",\"data\":" + dataJson + "}";
    }

    /**
     * The context is stored here only for messages that carry a title, and the notification
     * helpers depend on it.
     */
    public void onMessageReceived(RemoteMessage message, Context context) {
        Map<String, String> messageData = message.getData();
        if (!messageData.containsKey(TITLE_KEY))
            return;

        currentContext = context;

        Activity activity = UnityPlayer.currentActivity;
        // The message goes to Unity only when an activity exists and has focus. No notification is
        // posted then, so id -1 and an empty channel mark the payload.
        if (activity != null && isFocused) {
            Integer notificationId = -1;
            String channelId = "";
            String dataJson = "{}";

            Map<String, String> remoteMessageData = message.getData();
            if (remoteMessageData.containsKey("custom")) {
                dataJson = remoteMessageData.get("custom");
            }

            // The Integer -1 formats as -1. With no custom key the output is
            // {"notification_id":-1,"channel_id":"","data":{}}.
            String formattedMessage = String.format("{\"notification_id\":%s,\"channel_id\":\"%s\",\"data\":%s}",
                    notificationId,
                    channelId,
                    dataJson);
            UnityPlayer.UnitySendMessage(UNITY_GO_NAME, "OnMessageReceived", formattedMessage);
        } else {
            sendNotification(message);
        }
    }

    public void onTokenReceived(String token) {
        UnityPlayer.UnitySendMessage(UNITY_GO_NAME, "OnTokenReceived", token);
    }

    /**
     * On failure the method logs and sends OnTokenFailedToReceive with an empty string, so each
     * request that reaches Firebase ends in exactly one of the two Unity callbacks.
     */
    private void handleTokenTaskResult(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.e(LOG_TAG, "[TDSSDK][PushNotifications] Fetching FCM registration token failed", task.getException());
            UnityPlayer.UnitySendMessage(UNITY_GO_NAME, "OnTokenFailedToReceive", "");
            return;
        }
        onTokenReceived(task.getResult());
    }

    /**
     * The permission check below backs the suppressed lint warning. Without the permission the
     * message is dropped without a log.
     */
    @SuppressLint("MissingPermission")
    private void sendNotification(RemoteMessage message) {
        if (ContextCompat.checkSelfPermission(currentContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        NotificationManagerCompat nMgr = NotificationManagerCompat.from(currentContext);
        if (nMgr.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            NotificationChannelCompat mChannel = new NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(NOTIFICATION_CHANNEL_NAME).build();
            nMgr.createNotificationChannel(mChannel);
        }

        // Generate a random Notification ID
        int notificationId = getRandomNotificationId();

        // Icons and pictures load synchronously on the calling thread, and URL images mean a
        // network download before anything is posted.
        Map<String, String> messageData = message.getData();
        String title = messageData.get(TITLE_KEY);
        String body = messageData.get(BODY_KEY);

        int smallIconId = getSmallIcon(messageData.get(SMALL_ICON_KEY));
        int smallIconColor = getSmallIconColor(messageData.get(SMALL_ICON_COLOR_KEY));

        Bitmap largeIcon = getLargeIcon(messageData.get(LARGE_ICON_KEY));
        Bitmap bigPicture = getBitmap(messageData.get(BIG_PICTURE_KEY));

        String bigPictureTitle = messageData.get(BIG_PICTURE_TITLE_KEY);
        String bigPictureSummary = messageData.get(BIG_PICTURE_SUMMARY_KEY);

        // The random id doubles as the request code, so each notification keeps its own extras. If
        // the launch activity cannot be resolved, nothing is posted.
        PendingIntent pendingIntent = createPendingIntent(message, notificationId);
        if (pendingIntent == null)
            return;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(currentContext, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSmallIcon(smallIconId)
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent);

        // White is what getSmallIconColor returns for a missing or unparsable color, so an
        // explicit "#FFFFFF" also leaves the color unset.
        if (smallIconColor != Color.WHITE) {
            builder.setColor(smallIconColor);
        }

        // A big picture takes precedence, and the expanded title and summary attach to it when
        // present.
        if (bigPicture != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture);
            if (bigPictureTitle != null) {
                style.setBigContentTitle(bigPictureTitle);
            }
            if (bigPictureSummary != null) {
                style.setSummaryText(bigPictureSummary);
            }
            builder.setStyle(style);
        }

        // Text-only expansion needs both expanded_view_title and expanded_view_body and no
        // picture. With only one of them, no style is applied.
        if (bigPicture == null && bigPictureTitle != null && bigPictureSummary != null) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(bigPictureTitle);
            style.bigText(bigPictureSummary);
            builder.setStyle(style);
        }

        nMgr.notify(notificationId, builder.build());
    }

    /**
     * nextInt(10000) returns 0 to 9999, so ids run from 10001 to 20000. For example, a draw of 0
     * gives 10001. Two messages can draw the same id.
     */
    private int getRandomNotificationId() {
        int min = 10000;
        int max = 20000;
        return min + 1 + random.nextInt(max - min);
    }

    /**
     * The fallback chain is the named icon, then the default small drawable, then the app icon.
     * When iconName is null and the default is missing, the warning prints null as the name.
     */
    private int getSmallIcon(@Nullable String iconName) {
        int iconResId = getResourceIcon(iconName != null ? iconName : SMALL_ICON_DEFAULT_NAME);
        if (iconResId == 0) {
            Log.w(LOG_TAG, "[TDSSDK][PushNotifications] Notification data contains custom small icon '" + iconName + "', but it is not bundled with the app.");
            iconResId = getResourceIcon(SMALL_ICON_DEFAULT_NAME);
        }

        // If all else fails, use the app icon
        if (iconResId == 0) {
            iconResId = currentContext.getApplicationInfo().icon;
        }

        return iconResId;
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB. Null or unparsable input
     * yields white, which sendNotification treats as no color.
     */
    private int getSmallIconColor(@Nullable String color) {
        if (color == null) {
            return Color.WHITE;
        }

        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            Log.w(LOG_TAG, "[TDSSDK][PushNotifications] Invalid small icon color: " + color);
            return Color.WHITE;
        }
    }

    /**
     * A missing key gives no large icon. A key that fails to load falls back to the default large
     * drawable, which may itself be absent and yield null.
     */
    private Bitmap getLargeIcon(@Nullable String iconResource) {
        if (iconResource == null) {
            return null;
        }

        Bitmap bitmap = getBitmap(iconResource);
        if (bitmap == null) {
            bitmap = getBitmapFromResourceName(LARGE_ICON_DEFAULT_NAME);
        }

        return bitmap;
    }

    /**
     * The intent names the launch activity explicitly. The message extras plus notification_id and
     * channel_id travel with it for getLastNotificationIntent.
     */
    private PendingIntent createPendingIntent(RemoteMessage message, int notificationId) {
        String activityClassName = getLaunchActivityClassName();
        if (activityClassName == null) {
            Log.e(LOG_TAG, "[TDSSDK][PushNotifications] Failed to get launchActivity class name");
            return null;
        }

        Intent intent = new Intent().setClassName(currentContext.getPackageName(), activityClassName);

        final Intent data = message.toIntent();

        intent.putExtras(data);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("channel_id", NOTIFICATION_CHANNEL_ID);
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the activity at the top instead
        // of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, and FLAG_IMMUTABLE
        // is mandatory on Android 12 and later.
        return PendingIntent.getActivity(currentContext.getApplicationContext(), notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The launcher activity is resolved through the package's launch intent. The result is null
     * when the package has no launcher entry.
     */
    @Nullable
    public String getLaunchActivityClassName() {
        if (launchActivityClassName != null)
            return launchActivityClassName;

        PackageManager pm = currentContext.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(currentContext.getPackageName());
        if (launchIntent != null) {
            ResolveInfo launchActivity = pm.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (launchActivity != null && launchActivity.activityInfo != null) {
                launchActivityClassName = launchActivity.activityInfo.name;
            }
        }
        return launchActivityClassName;
    }

    /**
     * The name is trimmed, so " ic_star " finds ic_star. The result is 0 for null, a rejected
     * name, or a drawable that does not exist, because getIdentifier returns 0 when nothing
     * matches.
     */
    private int getResourceIcon(@Nullable String resourceName) {
        if (resourceName == null) {
            return 0;
        }
        // Trim spaces for ease of use
        resourceName = resourceName.trim();
        if (!isValidResourceName(resourceName)) {
            return 0;
        }
        return getDrawableId(resourceName);
    }

    private int getDrawableId(String resourceName) {
        return currentContext.getResources().getIdentifier(resourceName, "drawable", currentContext.getPackageName());
    }

    private boolean isValidResourceName(@Nullable String resourceName) {
        return resourceName != null && !resourceName.matches("^[0-9].*");
    }

    @Nullable
    private Bitmap getBitmap(@Nullable String bitmapResource) {
        if (bitmapResource == null || bitmapResource.isEmpty()) {
            return null;
        }

        if (bitmapResource.startsWith("http://") || bitmapResource.startsWith("https://")) {
            return getBitmapFromUrl(bitmapResource);
        }

        return getBitmapFromResourceName(bitmapResource);
    }

    /**
     * The file cache is checked before any network access. Any exception during the download is
     * logged and yields null, so the notification goes out without that image.
     */
    @Nullable
    private Bitmap getBitmapFromUrl(String imageUrl) {
        Bitmap cachedBitmap = getCachedBitmap(imageUrl);
        if (cachedBitmap != null) {
            return cachedBitmap;
        }

        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();

            if (bitmap != null) {
                saveBitmapToCache(imageUrl, bitmap);
            }

            return bitmap;
        } catch (Exception e) {
            Log.e(LOG_TAG, "[TDSSDK][PushNotifications] Failed to download image from URL: " + imageUrl, e);
            return null;
        }
    }

    /**
     * decodeFile returns null for an unreadable file, and the caller then downloads the image
     * again.
     */
    @Nullable
    private Bitmap getCachedBitmap(String imageUrl) {
        File cacheFile = getFileFromCache(imageUrl);
        if (cacheFile.exists()) {
            return BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        }
        return null;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. A failure to write is only logged,
     * and the bitmap is still returned to the caller.
     */
    private void saveBitmapToCache(String imageUrl, Bitmap bitmap) {
        try {
            File cacheFile = getFileFromCache(imageUrl);
            try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "[TDSSDK][PushNotifications] Failed to save bitmap to cache", e);
        }
    }

    /**
     * The file name is the URL's hashCode, possibly negative, as in -123.png. Two URLs with equal
     * hashes share one cache file.
     */
    private File getFileFromCache(String imageUrl) {
        String fileName = imageUrl.hashCode() + ".png";
        File cacheFile = new File(currentContext.getCacheDir(), fileName);
        return cacheFile;
    }

    /**
     * An unknown name gives resource id 0 and returns null. Exceptions thrown while decoding are
     * logged and also return null.
     */
    @Nullable
    private Bitmap getBitmapFromResourceName(String resourceName) {
        try {
            int resourceId = getResourceIcon(resourceName);

            if (resourceId != 0) {
                return BitmapFactory.decodeResource(currentContext.getResources(), resourceId);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "[TDSSDK][PushNotifications] Failed to find resource '" + resourceName + "' in app bundle");
        }
        return null;
    }
}
