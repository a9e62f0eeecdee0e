/*
 * Stand-in for the PubNative (HyBid) ad SDK's in-app browser screen (the SDK is not part of this
 * project): it has no long-click action, so a long click is not consumed.
 */
package net.pubnative.lite.sdk.utils.browser;

import android.app.Activity;
import android.view.View;

public class BrowserActivity extends Activity {
    public static boolean a(BrowserActivity activity, View view) {
        return false;
    }
}
