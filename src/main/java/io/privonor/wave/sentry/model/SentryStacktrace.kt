/*
 * Models the stack trace attached to Sentry events. A Throwable's trace elements become StackFrame
 * values. Each frame marks itself in-app unless told otherwise, by comparing its class name
 * against the host package taken from the service locator's context or a fallback.
 */
package io.privonor.wave.sentry.model

import android.util.Log
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.sentry.util.fallbackPackageName
import io.privonor.wave.util.SdkLogger

/**
 * Stacktrace sent with Sentry events.
 */
@JsonClass(generateAdapter = true)
data class SentryStacktrace(
    val frames: List<StackFrame> = emptyList(),
) {
    /**
     * Frames keep the throwable's order, innermost call first; fileName can be null and lineNumber
     * negative when the runtime lacks them.
     */
    constructor(throwable: Throwable) : this(
        throwable.stackTrace.map {
            StackFrame(
                function = it.methodName,
                module = it.className,
                absolutePath = it.fileName,
                lineNumber = it.lineNumber
            )
        }.toList()
    )

    /**
     * filename copies absolutePath, and inApp is computed from module, only when the caller or
     * JSON gives no value.
     */
    @JsonClass(generateAdapter = true)
    data class StackFrame(
        val function: String,
        val module: String,
        @Json(name = "abs_path")
        val absolutePath: String?,
        val filename: String? = absolutePath,
        @Json(name = "lineno")
        val lineNumber: Int,
        @Json(name = "in_app")
        val inApp: Boolean = inApp(module),
    )
}

/**
 * Checks if the module name belongs to the host app package name.
 * Modules starting with "java" or "android" never do; if the package name can't be resolved, the module counts as in-app.
 */
internal fun inApp(fqPackageName: String): Boolean {
    // The prefix test also rejects names like "androidx.core.X" or "javax.Y".
    if (fqPackageName.startsWith("java") || fqPackageName.startsWith("android")) return false
    val packageName = try {
        if (ServiceLocator.isInitialized()) ServiceLocator.context()?.packageName ?: fallbackPackageName() else fallbackPackageName()
    } catch (e: Exception) {
        SdkLogger.log("tryOptional WARNING", Log.WARN)
        if (ServiceLocator.isInitialized()) {
            ServiceLocator.sentryClient.value.report("TRY_OPTIONAL", e, SentryLevel.WARNING, emptyMap())
        } else {
            SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.ERROR)
        }
        null
    }
    // A null package name counts as in-app; otherwise a substring match is enough, so
    // "com.example.app.ui.Main" with package "com.example.app" yields true.
    return packageName?.let { fqPackageName.contains(it) } ?: true
}
