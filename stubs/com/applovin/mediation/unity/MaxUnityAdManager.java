/*
 * Stand-in for the AppLovin MAX Unity plug-in's ad manager (the plug-in is not part of this
 * project): it holds no ad views, so its layout-change and flag entries have nothing to act on.
 */
package com.applovin.mediation.unity;

import android.view.View;

public class MaxUnityAdManager {
    public static void z(MaxUnityAdManager manager, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void x(MaxUnityAdManager manager, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void I(boolean flag) {
    }
}
