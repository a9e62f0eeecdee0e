package io.privonor.wave.sentry.util

import android.app.Application

/** The app's package read from its process name, for when the SDK holds no context. */
fun fallbackPackageName(): String? = Application.getProcessName()?.substringBefore(':')
