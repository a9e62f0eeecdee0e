package io.privonor.wave.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind a context, unwrapping context wrappers. */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
