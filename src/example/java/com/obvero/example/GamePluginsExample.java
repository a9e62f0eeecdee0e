/*
 * Exercises the game's plug-ins with Robolectric standing in for the device: push token and
 * notifications, consent, the ad inspector, review, performance traces, advertising ids, publisher
 * signals for three networks, and back-press handling. Push messages and token rotations are
 * delivered by starting the app's messaging service with the intent FCM would send. Many plug-ins
 * only log, so call follows Host.call with the new log lines under a few tags, tracked through
 * logsSeen. The first notification posted is opened at the end, launching UnityPlayerActivity
 * again with its saved intent.
 */
package com.obvero.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.inmobi.sdk.InMobiSdk;
import com.obvero.PushTokenUtils;
import com.obvero.bidmachine.BidMachinePublisherSignalSetter;
import com.obvero.googlecmp.GoogleCMPPlugin;
import com.obvero.googlemediationdebugger.GoogleMediationDebugger;
import com.obvero.idfaplugin.IDFAPlugin;
import com.obvero.inappreview.InAppReview;
import com.obvero.inmobi.InMobiPublisherSignalSetter;
import com.obvero.inmobi.InMobiPublisherSignals;
import com.obvero.liftoff.LiftoffPublisherSignalSetter;
import com.obvero.setappidplugin.SetAppIdPlugin;
import com.obvero.telemetry.AndroidPerformanceWrapper;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.support.BackPressHandler;
import com.vungle.ads.VungleAds;

import io.bidmachine.BidMachine;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import tracing.TraceDispatcher;

/**
 * Unity's part for the game plug-ins (push, consent, debugger, review, traces, ids, publisher
 * signals, back press), plus FCM's: push messages and new tokens reach the app's messaging service.
 */
final class GamePluginsExample {
    /**
     * Size of the log list already printed. call prints only the entries past it, and run resets
     * it so logs from earlier examples are skipped.
     */
    private static int logsSeen;

    private GamePluginsExample() {}

    /** Host.call, then the plug-ins' log lines since the last call (the jobs that only log). */
    private static void call(String call, Object result) {
        Host.call(call, result);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Math.min keeps subList valid if the log list is shorter than logsSeen, in which case
        // nothing is printed.
        for (ShadowLog.LogItem item : logs.subList(Math.min(logsSeen, logs.size()), logs.size())) {
            // Only these four tags are shown; log lines from other libraries are dropped.
            if (List.of("Unity", "PlayCore", "FirebasePerformance", "Ads").contains(item.tag)) {
                Host.print("    log " + item.tag + ": " + item.msg);
            }
        }
        logsSeen = logs.size();
    }

    static void run(Activity activity) throws Exception {
        Host.print("== game plug-ins ==");
        // Both packages are installed so plug-ins that check for Play services and the Play Store
        // find them.
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        // Granted up front so notifications can be posted without a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Starts past every log line already recorded, so output from earlier examples is not
        // repeated.
        logsSeen = ShadowLog.getLogs().size();
        Host.print("(the device has Google Play services and the Play Store; the player allows notifications)");

        PushTokenUtils.getPushToken();
        call("PushTokenUtils.getPushToken()", null);

        com.obvero.pushnotifications.NotificationManager push = com.obvero.pushnotifications.NotificationManager.getInstance();
        push.requestToken();
        call("NotificationManager.requestToken()", null);
        push.onApplicationFocus(true);
        // The first message arrives with the app in focus and the second after focus is lost, so
        // the output shows how each state handles a push.
        deliver(activity, message("0:1001", "Daily puzzle", "A new puzzle is waiting", "{\"puzzle\":7}"));
        call("NotificationManager.onApplicationFocus(true); (FCM delivers a message)", null);
        push.onApplicationFocus(false);
        deliver(activity, message("0:1002", "Streak", "Keep your 5-day streak", "{\"streak\":5}"));
        call("NotificationManager.onApplicationFocus(false); (FCM delivers a message)", null);
        NotificationManager system = activity.getSystemService(NotificationManager.class);
        // Takes the first notification the system recorded; if none was posted, get(0) throws.
        Notification notification = shadowOf(system).getAllNotifications().get(0);
        // The small icon must be a resource icon, since its id is turned into a resource entry
        // name.
        Host.print("    system notification: title \"" + notification.extras.getString(Notification.EXTRA_TITLE)
                + "\", text \"" + notification.extras.getString(Notification.EXTRA_TEXT)
                + "\", channel " + notification.getChannelId() + ", small icon "
                + activity.getResources().getResourceEntryName(notification.getSmallIcon().getResId())
                + ", large icon " + (notification.getLargeIcon() != null));
        // FCM's new-token action carries the fresh token in the "token" extra.
        deliver(activity, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "rotated-token-2"));
        call("(FCM rotates the registration token)", null);

        Locale home = Locale.getDefault();
        // A German default locale makes the consent plug-in see a player in Germany. The original
        // locale is put back once the consent calls finish, so later steps run with it.
        Locale.setDefault(Locale.GERMANY);
        GoogleCMPPlugin.init(activity);
        // The finished flag is read straight after init, before Host.call lets the main looper
        // run.
        call("(player in Germany) GoogleCMPPlugin.init(activity); getRequestConsentInfoUpdateFinished()", GoogleCMPPlugin.getRequestConsentInfoUpdateFinished());
        call("GoogleCMPPlugin.getConsentRequired()", GoogleCMPPlugin.getConsentRequired());
        GoogleCMPPlugin.showCMPPopup();
        call("GoogleCMPPlugin.showCMPPopup()", null);
        // Read again after the popup, to show whether consent is still required.
        call("GoogleCMPPlugin.getConsentRequired()", GoogleCMPPlugin.getConsentRequired());
        call("GoogleCMPPlugin.validateIntegration()", GoogleCMPPlugin.validateIntegration());
        Locale.setDefault(home);

        GoogleMediationDebugger.openAdInspector();
        // Called before a test device is set, to show the inspector's behaviour on an ordinary
        // device.
        call("GoogleMediationDebugger.openAdInspector() (not a test device yet)", null);
        GoogleMediationDebugger debugger = new GoogleMediationDebugger();
        debugger.setTestDeviceId(testDeviceId(activity));
        // The value read back is the test device list from MobileAds' request configuration, after
        // this device's id was passed in.
        call("new GoogleMediationDebugger().setTestDeviceId(<this device>)", "test devices " + MobileAds.getRequestConfiguration().getTestDeviceIds());
        debugger.show();
        call("GoogleMediationDebugger.show()", null);

        new InAppReview().RequestReview();
        call("new InAppReview().RequestReview()", null);

        AndroidPerformanceWrapper performance = AndroidPerformanceWrapper.getInstance();
        performance.startTrace("level_load");
        performance.setAttribute("level_load", "level", "12");
        performance.setMetric("level_load", "tiles", 81);
        performance.stopTrace("level_load");
        // All four calls use the same trace name; takeSent returns what the dispatcher sent once
        // the trace stopped.
        call("AndroidPerformanceWrapper: startTrace, setAttribute, setMetric, stopTrace(\"level_load\")", "sent " + TraceDispatcher.INSTANCE.takeSent());

        IDFAPlugin.getIDFA();
        // Waits up to 100 × 20 ms, two seconds, for the id lookup; the cached id may still be null
        // afterwards and is printed as it is.
        for (int i = 0; i < 100 && IDFAPlugin.getCachedIDFA() == null; i++) {
            Thread.sleep(20);
        }
        call("IDFAPlugin.getIDFA()", null);
        call("IDFAPlugin.getCachedIDFA()", IDFAPlugin.getCachedIDFA());

        SetAppIdPlugin.getSetAppId();
        call("SetAppIdPlugin.getSetAppId()", null);
        // Read immediately with no wait, unlike the cached IDFA above.
        call("SetAppIdPlugin.getCachedSetAppId()", SetAppIdPlugin.getCachedSetAppId());

        BidMachinePublisherSignalSetter.getInstance().setExternalUserId("liveramp", "XY1000");
        // Each signal is read back from the network's own SDK, so the output shows what the setter
        // passed through.
        call("BidMachinePublisherSignalSetter.setExternalUserId(\"liveramp\", \"XY1000\")", "BidMachine external ids " + BidMachine.getTargetingParams().getExternalUserIds());
        InMobiPublisherSignalSetter.getInstance().set("level", 12);
        InMobiPublisherSignalSetter.getInstance().set("spend", 4.99);
        InMobiPublisherSignals.getInstance().set("cohort", "puzzlers");
        InMobiPublisherSignalSetter.getInstance().setUnifiedId("{\"sha256\":\"5e8848\"}");
        call("InMobiPublisherSignalSetter.set(level, spend), InMobiPublisherSignals.set(cohort), setUnifiedId(json)",
                "InMobi signals " + InMobiSdk.PublisherSignals.INSTANCE.getPublisherSignals() + ", unified id " + InMobiSdk.getPublisherProvidedUnifiedId());
        LiftoffPublisherSignalSetter.getInstance().setCustomData("cohort", "puzzlers");
        LiftoffPublisherSignalSetter.getInstance().setLast30DaysUserPltvUsd(3.25);
        call("LiftoffPublisherSignalSetter.setCustomData(cohort), setLast30DaysUserPltvUsd(3.25)", "Vungle custom data "
                + VungleAds.firstPartyData.getCustomData() + ", PLTV " + VungleAds.firstPartyData.getRevenue().getLast30DaysUserPltvUsd());

        BackPressHandler backPress = new BackPressHandler(() -> Host.print("    back-press action ran"));
        backPress.registerOnBackPressedCallback();
        // Reads the handler's callback field directly to show that registering created it.
        call("BackPressHandler.registerOnBackPressedCallback()", "callback registered: " + (backPress.callback != null));
        Host.print("> (player presses back; the engine's activity hands it to the registered callback)");
        // With the callback registered, the action runs on back; after unregistering, the second
        // press reaches the activity itself, and isFinishing prints the outcome.
        activity.onBackPressed();
        backPress.unregisterOnBackPressedCallback();
        Host.print("> (player presses back after unregisterOnBackPressedCallback())");
        activity.onBackPressed();
        Host.print("    activity finishing: " + activity.isFinishing());

        // The saved intent is what the notification's PendingIntent launches; a second activity is
        // built from it, as opening the notification would do.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        Activity reopened = Robolectric.buildActivity(UnityPlayerActivity.class, opened).setup().get();
        call("(player opens the notification) NotificationManager.getLastNotificationIntent()", push.getLastNotificationIntent());
        Host.print("    launched " + reopened.getClass().getSimpleName());
    }

    /** An FCM data message as it reaches the app: sender, message id and the data keys. */
    private static Intent message(String messageId, String title, String body, String custom) {
        // from and google.message_id are keys FCM sets on every delivery; the rest make up the
        // message's data payload.
        Bundle extras = new Bundle();
        extras.putString("from", "5551234");
        extras.putString("google.message_id", messageId);
        extras.putString("title", title);
        extras.putString("alert", body);
        extras.putString("licon", "ic_stat_default_large");
        extras.putString("custom", custom);
        // The action FCM uses when it delivers a received message.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras);
    }

    /** FCM starts the app's MESSAGING_EVENT service (found through the manifest) with the intent. */
    @SuppressWarnings("unchecked")
    private static void deliver(Activity activity, Intent intent) throws Exception {
        // The service is found by resolving the MESSAGING_EVENT action in the app's own package,
        // so the manifest must declare one. Otherwise resolveService returns null and the next
        // line throws.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
        ResolveInfo service = activity.getPackageManager().resolveService(event, 0);
        Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(service.serviceInfo.name);
        // The service is created and then started with the given intent, flags 0 and start id 1.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    /** The test device id that Google Mobile Ads shows for this device. */
    private static String testDeviceId(Activity activity) throws Exception {
        // String.valueOf turns a null id into "null" before hashing.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes("UTF-8"));
        // BigInteger with signum 1 reads the 16 MD5 bytes as unsigned, and %032X pads to 32
        // upper-case hex digits, so a digest starting with byte 0x0A keeps its leading zero as
        // "0A".
        return String.format("%032X", new BigInteger(1, digest));
    }
}
