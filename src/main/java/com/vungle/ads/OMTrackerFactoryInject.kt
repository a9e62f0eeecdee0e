/*
 * Wraps a Context as a no-argument function that yields OMTracker.Factory only when invoked.
 */
package com.vungle.ads

import android.content.Context

import com.vungle.ads.internal.omsdk.OMTracker

class OMTrackerFactoryInject(private val context: Context) : () -> OMTracker.Factory {
    override operator fun invoke(): OMTracker.Factory {
        // The lookup runs on each call, not at construction.
        return ServiceLocator.getInstance(context).getService(OMTracker.Factory::class.java)
    }
}
