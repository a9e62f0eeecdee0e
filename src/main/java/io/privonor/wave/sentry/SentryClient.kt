/*
 * Builds error events from a tag, a throwable and extras, and posts them as JSON to /errors.
 * report builds the event on the caller's thread and sends it later on the io executor. send posts
 * at once for callers that need the post done before they return. A failed send is only logged,
 * never thrown.
 */
package io.privonor.wave.sentry

import android.os.Build
import com.squareup.moshi.Moshi
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.network.WaveApi
import io.privonor.wave.repo.SharedPref
import io.privonor.wave.sentry.model.SentryAppContext
import io.privonor.wave.sentry.model.SentryContexts
import io.privonor.wave.sentry.model.SentryDeviceContext
import io.privonor.wave.sentry.model.SentryEvent
import io.privonor.wave.sentry.model.SentryEx
import io.privonor.wave.sentry.model.SentryLevel
import io.privonor.wave.sentry.model.SentryMessage
import io.privonor.wave.sentry.model.SentryOsContext
import io.privonor.wave.sentry.model.SentrySdk
import io.privonor.wave.sentry.model.SentryUser
import io.privonor.wave.threading.ioExecutor
import io.privonor.wave.util.SdkLogger
import java.util.Locale
import java.util.TimeZone

/**
 * Error reports: an event with the tag as message, the exception chain with its stack traces, the
 * device, OS and app contexts, POSTed as JSON to the error-report endpoint.
 */
class SentryClient(
    private val moshi: Moshi,
    private val storage: SharedPref,
) {
    /** Sends the report on the io executor. */
    fun report(tag: String, e: Throwable, level: SentryLevel?, extras: Map<String, Any?>) {
        // The event is built here, before the hop to the io executor, so it captures the context
        // and the stored user id at report time.
        val event = event(tag, e, level, extras)
        ioExecutor { send(event) }
    }

    /** Sends the event on the calling thread (the crash handler's, before the process ends). */
    fun send(event: SentryEvent) {
        try {
            // Any Exception from serializing or posting is caught and logged here.
            WaveApi.post("/errors", moshi.adapter(SentryEvent::class.java).toJson(event).toByteArray(), "application/json")
        } catch (e: Exception) {
            SdkLogger.log("Error report not sent: $e")
        }
    }

    fun event(tag: String, e: Throwable, level: SentryLevel?, extras: Map<String, Any?>): SentryEvent {
        // Throws when ServiceLocator holds no context.
        val context = ServiceLocator.context()!!
        val metrics = context.resources.displayMetrics
        val app = context.applicationInfo
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Tags are the extras turned to strings (null becomes "null") plus tag, which replaces any
        // extra of the same name. The user id is the stored external id, or an empty string. The
        // resolution reads like 1080x2400.
        return SentryEvent(
            message = SentryMessage(tag),
            level = level,
            logger = "io.privonor.wave",
            release = SentrySdk().sdkVersion,
            tags = extras.mapValues { it.value.toString() } + ("tag" to tag),
            serverName = null,
            environment = "production",
            breadcrumbs = null,
            exception = SentryEx(e),
            user = SentryUser(storage.preferences().getString("io.privonor.wave.EXTERNAL_USER_ID", null) ?: "", ""),
            contexts = SentryContexts(
                device = SentryDeviceContext(
                    Build.DEVICE, Build.BRAND, Build.MODEL, Build.ID, Build.SUPPORTED_ABIS.firstOrNull(), null,
                    Build.MANUFACTURER, "${metrics.widthPixels}x${metrics.heightPixels}", metrics.heightPixels,
                    metrics.widthPixels, null, null, null, Runtime.getRuntime().maxMemory(),
                    Runtime.getRuntime().freeMemory(), null, null, null, null, null, null,
                    TimeZone.getDefault().id, Locale.getDefault().toLanguageTag(),
                    Runtime.getRuntime().availableProcessors(), null,
                ),
                os = SentryOsContext(rooted = null),
                app = SentryAppContext(
                    null, null, context.packageName, context.packageManager.getApplicationLabel(app).toString(),
                    packageInfo.versionName, packageInfo.longVersionCode.toString(),
                ),
            ),
        )
    }
}
