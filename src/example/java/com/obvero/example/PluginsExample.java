/*
 * Drives several platform plug-ins once inside a Robolectric activity and passes each call, with
 * what it did, to Host. The haptics are checked through the shadow Vibrator's last pattern and
 * cancel flag. The popup is answered by clicking the newest shadow AlertDialog. The thermal
 * reading is changed through the shadow PowerManager while a listener is registered. The steps
 * share only the activity, but their order matters: the vibrator is read right after each trigger,
 * and the panel is made the content view before its outline is applied.
 */
package com.obvero.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;

import com.obvero.HapticHelper;
import com.obvero.NativePopup;
import com.obvero.liveops.languageCode.LanguageCodeLiveops;
import com.obvero.logging.TDSLog;
import com.obvero.sweepstakes.TopCornerOutlineProvider;
import com.obvero.telemetry.AndroidLMKs;
import com.obvero.telemetry.AndroidThermalStatus;
import com.obvero.telemetry.ThermalStatusListener;
import com.unity3d.player.support.NetworkConnectivity;

import org.robolectric.shadows.ShadowAlertDialog;

/** Unity's part for the platform plug-ins: the calls the game's C# scripts make. */
final class PluginsExample {
    private PluginsExample() {}

    static void run(Activity activity) {
        Host.print("== platform plug-ins ==");
        HapticHelper haptics = new HapticHelper();
        // The returned id is the handle that triggerShape takes below.
        int shape = haptics.registerShape(new long[] {0, 30, 20, 60});
        Host.call("HapticHelper.registerShape({0,30,20,60})", shape);
        haptics.triggerShape(shape);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // getPattern gives only the last pattern the shadow Vibrator received, so it is read right
        // after each trigger, before the next call replaces it.
        Host.call("HapticHelper.triggerShape(" + shape + ")", "vibrator pattern " + java.util.Arrays.toString(shadowOf(vibrator).getPattern()));
        haptics.triggerRaw(new long[] {0, 15});
        Host.call("HapticHelper.triggerRaw({0,15})", "vibrator pattern " + java.util.Arrays.toString(shadowOf(vibrator).getPattern()));
        haptics.stopVibrating();
        Host.call("HapticHelper.stopVibrating()", "cancelled " + shadowOf(vibrator).isCancelled());

        NativePopup.ShowPopup("Daily reward", "Claim your reward?", "OK", "Later");
        Host.call("NativePopup.ShowPopup(\"Daily reward\", ..., \"OK\", \"Later\")", null);
        // getLatestAlertDialog returns the most recently shown dialog, so it is fetched right
        // after ShowPopup; clicking its positive button stands for the player's OK.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.call("(player taps OK)", null);

        Host.call("LanguageCodeLiveops.GetDefaultLocale()", new LanguageCodeLiveops().GetDefaultLocale());
        Host.call("TDSLog.getLogLevelOverride() (launch extra tdsloglevel=info)", TDSLog.getLogLevelOverride());
        // Reading the override both before and after setLogLevel(3) shows whether setting a level
        // explicitly changes what getLogLevelOverride reports.
        TDSLog.setLogLevel(3);
        Host.call("TDSLog.setLogLevel(3); getLogLevelOverride()", TDSLog.getLogLevelOverride());

        AndroidThermalStatus thermal = new AndroidThermalStatus();
        ThermalStatusListener listener = status -> Host.print("    ThermalStatusListener.onThermalStatusChanged(" + status + ")");
        thermal.addStatusListener(listener);
        Host.call("AndroidThermalStatus.addStatusListener(proxy)", null);
        // The status is changed between addStatusListener and removeStatusListener, so any change
        // notification can still reach the lambda.
        shadowOf(activity.getApplicationContext().getSystemService(PowerManager.class)).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_MODERATE);
        Host.call("(device heats up) AndroidThermalStatus.getThermalStatus()", thermal.getThermalStatus());
        thermal.removeStatusListener(listener);
        Host.call("AndroidThermalStatus.removeStatusListener(proxy)", null);

        Host.call("AndroidLMKs.getLastLowMemoryExitTimestamp()", AndroidLMKs.getLastLowMemoryExitTimestamp());

        View panel = new View(activity);
        // The view is attached as content first, so applyTo works on a view that is in a window.
        activity.setContentView(panel);
        TopCornerOutlineProvider.applyTo(panel, 12f);
        Host.messages();
        Host.call("TopCornerOutlineProvider.applyTo(panel, 12)", "clipToOutline " + panel.getClipToOutline());

        Host.call("new NetworkConnectivity(activity).getConnectionType()", new NetworkConnectivity(activity).getConnectionType());
    }
}
