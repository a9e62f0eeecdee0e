package io.privonor.wave.internal

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.sentry.model.SentryLevel

/**
 * The default uncaught-exception handler while the SDK runs: sends the crash as a fatal error
 * report, then hands it to the handler that was there before.
 */
internal object CrashHandler : Thread.UncaughtExceptionHandler {
    var installed: Boolean = false
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val client = ServiceLocator.sentryClient.value
            client.send(client.event("UNCAUGHT_EXCEPTION", throwable, SentryLevel.FATAL, mapOf("thread" to thread.name)))
        } finally {
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
