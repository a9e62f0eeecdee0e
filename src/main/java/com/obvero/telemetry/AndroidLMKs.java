/*
 * Reports when this app's process was last killed for low memory while foreground or visible.
 * getLastLowMemoryExitTimestamp checks for API level R and device support, gets exit records for
 * the package from the ActivityManager (at most MAX_EXIT_RECORDS), and takes the first record whose process name matches the current
 * process. It returns that record's timestamp only if both the reason and the importance qualify.
 * Every other outcome, including any exception, yields 0.
 */
package com.obvero.telemetry;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class AndroidLMKs {
    private static final String TAG = "Unity";
    private static final int MAX_EXIT_RECORDS = 30;

    private static ApplicationExitInfo findLastExitForProcess(List<ApplicationExitInfo> exitInfos, String processName) {
        for (ApplicationExitInfo info : exitInfos) {
            // The first match wins, so the list's order decides which exit counts; calling equals
            // on processName tolerates a null record name, and an empty list gives null.
            if (processName.equals(info.getProcessName())) {
                return info;
            }
        }
        return null;
    }

    public static long getLastLowMemoryExitTimestamp() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                Log.w(TAG, "[TDSSDK][Telemetry] ApplicationExitInfo API not supported on this Android version.");
                return 0L;
            }

            if (!ActivityManager.isLowMemoryKillReportSupported()) {
                Log.w(TAG, "[TDSSDK][Telemetry] ApplicationExitInfo API not supported on this device.");
                return 0L;
            }

            // Needs UnityPlayer.currentActivity to be set; a null activity throws here, the
            // exception is caught below, and the result is 0.
            Context context = UnityPlayer.currentActivity.getApplicationContext();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String processName = Application.getProcessName();

            List<ApplicationExitInfo> exitInfos = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, MAX_EXIT_RECORDS);
            ApplicationExitInfo lastExitInfo = findLastExitForProcess(exitInfos, processName);

            if (lastExitInfo != null) {
                int reason = lastExitInfo.getReason();
                int importance = lastExitInfo.getImportance();

                // Check if it was killed due to low memory
                if (reason == ApplicationExitInfo.REASON_LOW_MEMORY) {
                    // Check for foreground or visible importance
                    if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        return lastExitInfo.getTimestamp();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "[TDSSDK][Telemetry] Error checking LMK exit reason: " + e.getMessage());
        }

        // Reached when no record matches, the record fails the reason or importance checks, or an
        // exception was logged.
        return 0L;
    }
}
