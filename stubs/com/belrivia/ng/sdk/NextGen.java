/*
 * Stand-in for the belrivia ad SDK's entry class (the SDK and its error reporting are not part of
 * this project): a reported exception is logged.
 */
package com.belrivia.ng.sdk;

import android.util.Log;

public class NextGen {
    public static void reportException(Exception exception) {
        Log.e("NextGen", "Reported exception", exception);
    }
}
