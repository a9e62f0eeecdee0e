/*
 * Robolectric checks for the game's Android plugins, each run against shadowed system services.
 * They cover haptics, native popups that answer Unity, the locale tag, the log-level override,
 * thermal status, low-memory kills, a rounded top-corner outline and the connection type. launch()
 * clears UnityPlayer's recorded messages and starts a UnityPlayerActivity, with an optional launch
 * intent, so a later takeMessages() returns only what the test caused. Some plugins keep
 * per-process static state, which the tests reset through reflection before launching.
 */
package com.obvero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;

import com.obvero.liveops.languageCode.LanguageCodeLiveops;
import com.obvero.logging.TDSLog;
import com.obvero.sweepstakes.TopCornerOutlineProvider;
import com.obvero.telemetry.AndroidLMKs;
import com.obvero.telemetry.AndroidThermalStatus;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.support.NetworkConnectivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformPluginsTest {

    private UnityPlayerActivity launch(Intent intent) {
        // Drains messages left by earlier tests before the activity starts.
        UnityPlayer.takeMessages();
        return Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
    }

    private UnityPlayerActivity launch() {
        return launch(null);
    }

    @Test
    public void hapticsPlayRegisteredShapesAndIgnoreUnknownIds() {
        Vibrator vibrator = launch().getSystemService(Vibrator.class);
        HapticHelper haptics = new HapticHelper();
        long[] pattern = {0, 40, 20, 80};

        // Shape ids are handed out from 1 in order of registration, so the second pattern gets 2.
        assertEquals(1, haptics.registerShape(new long[] {0, 10}));
        assertEquals(2, haptics.registerShape(pattern));

        // Id 3 was never registered and id 0 is below the first id, so neither starts the
        // vibrator.
        haptics.triggerShape(3);
        haptics.triggerShape(0);
        assertFalse(shadowOf(vibrator).isVibrating());

        haptics.triggerShape(2);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The registered pattern reaches the vibrator unchanged: 0, 40, 20, 80.
        assertArrayEquals(pattern, shadowOf(vibrator).getPattern());

        haptics.stopVibrating();
        assertTrue(shadowOf(vibrator).isCancelled());

        // A raw pattern plays directly without being registered as a shape.
        haptics.triggerRaw(new long[] {0, 5});
        assertArrayEquals(new long[] {0, 5}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void popupButtonsAnswerUnity() {
        launch();
        NativePopup.ShowPopup("Title", "Message", "OK", "Cancel");
        // The popup appears only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Both buttons are clicked on the same dialog. Each click sends one message to
        // NativePopupAndroidCallback with an empty payload, in click order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(
                new UnityPlayer.Message("NativePopupAndroidCallback", "OnOkAction", ""),
                new UnityPlayer.Message("NativePopupAndroidCallback", "OnCancelAction", "")),
                UnityPlayer.takeMessages());

        // An empty cancel label leaves the negative button GONE.
        NativePopup.ShowPopup("Title", "Message", "OK", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog()
                .getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void localeIsThePrimaryLanguageTag() {
        // The region qualifier fr-rCA yields the tag "fr-CA", with a hyphen and no "r".
        assertEquals("fr-CA", new LanguageCodeLiveops().GetDefaultLocale());
    }

    @Test
    public void logLevelComesFromTheLaunchIntentThenFromSetLogLevel() throws Exception {
        // TDSLog reads the launch intent only once, so its flags are cleared before each launch
        // that should be read.
        resetTdsLog();
        launch(new Intent().putExtra("tdsloglevel", "verbose"));
        // "verbose" in the intent gives override level 3, and setLogLevel(1) then replaces it with
        // 1.
        assertEquals(3, TDSLog.getLogLevelOverride());
        TDSLog.setLogLevel(1);
        assertEquals(1, TDSLog.getLogLevelOverride());

        resetTdsLog();
        launch(new Intent().putExtra("tdsloglevel", "debug"));
        // After a reset, "debug" in the intent leaves the override at -1.
        assertEquals(-1, TDSLog.getLogLevelOverride());
        TDSLog.setLogLevel(0);
    }

    /** TDSLog reads the launch intent once per process; each case here starts a new "process". */
    private static void resetTdsLog() throws Exception {
        // Clears the two static flags by name through reflection. Renaming either field in TDSLog
        // breaks this helper.
        for (String name : new String[] {"initialized", "isLogLevelOverrideActive"}) {
            java.lang.reflect.Field field = TDSLog.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
    }

    @Test
    public void thermalListenerHearsChangesUntilRemoved() {
        UnityPlayerActivity activity = launch();
        PowerManager powerManager = activity.getApplicationContext().getSystemService(PowerManager.class);
        AndroidThermalStatus thermal = new AndroidThermalStatus();
        List<Integer> heard = new ArrayList<>();
        thermal.addStatusListener(heard::add);

        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        // The status read matches the shadow's current value, and the listener also heard SEVERE.
        assertEquals(PowerManager.THERMAL_STATUS_SEVERE, thermal.getThermalStatus());

        // After this call, the change to LIGHT reaches no listener, so heard keeps only SEVERE.
        thermal.removeStatusListener(null);
        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_LIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PowerManager.THERMAL_STATUS_SEVERE), heard);
    }

    @Test
    public void lowMemoryExitCountsForAForegroundKill() {
        // No exit record gives 0. A foreground low-memory exit at timestamp 2000 gives 2000.
        assertEquals(0L, lastLowMemoryExitAfter(null));
        assertEquals(2000L, lastLowMemoryExitAfter(exit(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, 2000L)));
    }

    @Test
    public void lowMemoryExitOfACachedProcessDoesNotCount() {
        // A cached process killed for low memory gives 0, even with a timestamp of 1000.
        assertEquals(0L, lastLowMemoryExitAfter(exit(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, 1000L)));
    }

    private long lastLowMemoryExitAfter(ApplicationExitInfo exitInfo) {
        UnityPlayerActivity activity = launch();
        // The system property persist.sys.lmk.reportkills is set to true before each query.
        ShadowSystemProperties.override("persist.sys.lmk.reportkills", "true");
        if (exitInfo != null) {
            // At most one exit record is added, so the result depends on that record alone.
            shadowOf(activity.getSystemService(ActivityManager.class)).addApplicationExitInfo(exitInfo);
        }
        return AndroidLMKs.getLastLowMemoryExitTimestamp();
    }

    private static ApplicationExitInfo exit(int importance, long timestamp) {
        // The exit record belongs to this process with reason REASON_LOW_MEMORY. Only the
        // importance and the timestamp vary between tests.
        return ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(Application.getProcessName())
                .setReason(ApplicationExitInfo.REASON_LOW_MEMORY)
                .setImportance(importance)
                .setTimestamp(timestamp)
                .build();
    }

    @Test
    public void topCornerOutlineReachesOneRadiusBelowTheView() {
        UnityPlayerActivity activity = launch();
        View view = new View(activity);
        activity.setContentView(view);
        // The radius is given in dp. For example, at density 1.5 it becomes round(8 × 1.5) = 12
        // px.
        TopCornerOutlineProvider.applyTo(view, 8f);
        // Running the looper lays out the view so its width and height are set.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.getClipToOutline());
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        int cornerPx = Math.round(8f * activity.getResources().getDisplayMetrics().density);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        // The outline reaches cornerPx below the view's bottom. Clipping to it leaves the bottom
        // corners square and rounds only the top ones.
        assertEquals(new Rect(0, 0, view.getWidth(), view.getHeight() + cornerPx), rect);
        assertEquals(cornerPx, outline.getRadius(), 0.001f);
    }

    @Test
    public void connectionTypeTellsCellularFromOtherTransports() {
        Context context = launch();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkConnectivity network = new NetworkConnectivity(context);

        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        // A cellular transport gives connection type 1, and Wi-Fi, checked next, gives 2.
        assertEquals(1, network.getConnectionType());

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        assertEquals(2, network.getConnectionType());

    }
}
