/*
 * Stand-in for the Moloco SDK's logger (the ad network's SDK is not part of this project): writes
 * to android.util.Log while logging is enabled.
 */
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    private var logEnabled = false

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun info(tag: String, msg: String) {
        if (logEnabled) Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        if (logEnabled) Log.w(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (logEnabled) Log.e(tag, msg)
    }
}
