/*
 * Gathers one-line calls to platform APIs into static methods that take the target object as an
 * argument. Some set WebView or bitmap options, two call accessors on RenderProcessGoneDetail, one
 * builds a date-time formatter, and three register broadcast receivers with an explicit flags
 * argument.
 */
package compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.time.format.DateTimeFormatter;

/**
 * Compatibility helpers for platform APIs.
 */
public abstract class WebCompat {

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    public static void disableAutofill(WebView webView) {
        webView.setImportantForAutofill(8);
    }

    public static void logRendererPriority(RenderProcessGoneDetail detail) {
        // The returned priority is discarded; only the call is made.
        detail.rendererPriorityAtExit();
    }

    public static void checkRendererCrash(RenderProcessGoneDetail detail) {
        // The result of didCrash is discarded here.
        detail.didCrash();
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace space) {
        options.inPreferredColorSpace = space;
    }

    public static DateTimeFormatter createIsoFormatter() {
        // The pattern prints milliseconds and an XXX offset, which shows Z for UTC and otherwise a
        // form such as +02:00.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    }

    public static void registerActivityReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, 2);
    }

    /**
     * The flag values 2 and 4 are passed unchanged to registerReceiver; the three register methods
     * differ only in that value and in the receiver and context types.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }
}
