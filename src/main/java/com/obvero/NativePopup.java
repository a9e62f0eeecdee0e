/*
 * Shows a native Android alert with a title, a message, an OK button and an optional cancel
 * button, and reports which button was pressed to Unity by messaging a fixed game object.
 * ShowPopup moves the work onto the UI thread, where CreateDialog builds the base dialog before
 * the cancel button is added.
 */
package com.obvero;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.unity3d.player.UnityPlayer;

public class NativePopup {
    /**
     * Receives both OnOkAction and OnCancelAction, so it must match the name of the Unity object
     * that handles them.
     */
    static String gameObjectName = "NativePopupAndroidCallback";

    private static AlertDialog.Builder CreateDialog(String title, String msg, String okText){
        var builder = new AlertDialog.Builder(new ContextThemeWrapper(UnityPlayer.currentActivity, android.R.style.Theme_Material_Light_Dialog));
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(okText, (DialogInterface dialog, int whichButton) -> {
            UnityPlayer.UnitySendMessage(gameObjectName, "OnOkAction", "");
        });
        return builder;
    }

    public static void ShowPopup(String title, String msg, String okText, String cancelText) {
        // Android views must be built and shown on the UI thread, which is not the thread Unity
        // calls in from.
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            var builder = NativePopup.CreateDialog(title, msg, okText);

            // Null or empty cancel text gives an OK-only dialog.
            if(cancelText != null && !cancelText.isEmpty()) {
                builder.setNegativeButton(cancelText, (DialogInterface dialog, int whichButton) -> {
                    UnityPlayer.UnitySendMessage(gameObjectName, "OnCancelAction", "");
                });
            }
            builder.show();
        });
    }
}
