package io.privonor.wave.util

import android.util.Log

/** Logs a warning, with the throwable's description when there is one. */
fun logWarning(message: String, throwable: Throwable?) =
    SdkLogger.log(if (throwable == null) message else "$message: $throwable", Log.WARN)
