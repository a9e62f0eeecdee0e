/*
 * Stand-in for the AppLovin MAX Unity plug-in's ad manager (the plug-in is not part of this
 * project): it holds no ads or ad views, so its layout-change, flag and per-format entries have
 * nothing to act on.
 */
package com.applovin.mediation.unity;

import android.view.View;

import com.applovin.mediation.MaxAdFormat;

public class MaxUnityAdManager {
    public static void z(MaxUnityAdManager manager, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void x(MaxUnityAdManager manager, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void I(boolean flag) {
    }

    public static void D(MaxAdFormat format, MaxUnityAdManager manager, String first, String second) {
    }

    public static void v(MaxAdFormat format, MaxUnityAdManager manager, String first, String second) {
    }

    public static void A(MaxAdFormat format, MaxUnityAdManager manager, String first, String second) {
    }

    public static void l(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }

    public static void c(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }

    public static void i(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }

    public static void n(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }

    public static void H(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }

    public static void r(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }

    public static void u(MaxAdFormat format, MaxUnityAdManager manager, String value) {
    }
}
