package io.privonor.wave.util

import android.util.Log

/** The SDK's log, under the tag "PrivonorWave"; the priority is android.util.Log's (DEBUG when null). */
object SdkLogger {
    fun log(message: String, priority: Int? = null) {
        Log.println(priority ?: Log.DEBUG, "PrivonorWave", message)
    }
}
