/*
 * Wraps a Context as a no-argument function that yields Executors on demand.
 */
package com.vungle.ads

import android.content.Context

import com.vungle.ads.internal.executor.Executors

class ExecutorsInject(private val context: Context) : () -> Executors {
    override operator fun invoke(): Executors {
        // Each invocation repeats this lookup.
        return ServiceLocator.getInstance(context).getService(Executors::class.java)
    }
}
