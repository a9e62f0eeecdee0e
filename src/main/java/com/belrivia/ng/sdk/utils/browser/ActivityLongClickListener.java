/*
 * Sends long clicks to one of two BrowserActivity classes, chosen by kind.
 */
package com.belrivia.ng.sdk.utils.browser;

import android.app.Activity;
import android.view.View;

public final class ActivityLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityLongClickListener(Activity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Kind 0 uses this package's BrowserActivity, and any other kind the pubnative one. The
        // returned flag tells Android whether the long click was consumed.
        switch (kind) {
            case 0:
                return BrowserActivity.b((BrowserActivity) activity, v);
            default:
                return net.pubnative.lite.sdk.utils.browser.BrowserActivity.a((net.pubnative.lite.sdk.utils.browser.BrowserActivity) activity, v);
        }
    }
}
