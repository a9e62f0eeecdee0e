/*
 * Stand-in for the Vuplex 3D WebView Unity plug-in's web view (the plug-in is not part of this
 * project), with the members that its pieces call: the live web views (j0), the Android view (O),
 * a custom view shown in its place (q), whether input is on (N), the last pointer-down time (L),
 * the looked-up MotionEvent.setActionButton (g0), the resize (c), the page's bridge messages
 * (logged) and the callback for a URL that a new window opens (F).
 */
package com.vuplex.webview;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BiConsumer;

public class WebView {
    public static final String TAG = "3D WebView";
    public static final ArrayList<WebView> j0 = new ArrayList<>();
    public static Method g0;
    public android.webkit.WebView O;
    public View q;
    public boolean N = true;
    public long L;
    public BiConsumer<String, Object> F;

    public void c(int width, int height) {
        O.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void handleBridgeMessage(String message) {
        Log.i(TAG, "Message from the page: " + message);
    }
}
