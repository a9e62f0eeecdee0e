/*
 * Wraps a Context as a no-argument provider of Platform, resolved at invocation.
 */
package com.vungle.ads

import android.content.Context

import com.vungle.ads.internal.platform.Platform

class PlatformInject(private val context: Context) : () -> Platform {
    override operator fun invoke(): Platform {
        // The lookup is keyed by the Platform class.
        return ServiceLocator.getInstance(context).getService(Platform::class.java)
    }
}
