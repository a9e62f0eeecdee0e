/*
 * Converts the SDK's nullable initialization result into an adapter status, so callers can read
 * progress before a result exists.
 */
@file:JvmName("MolocoAdapterStatusKt")

package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.Initialization

public fun Initialization?.toAdapterStatus(): MolocoAdapterStatus {
    return when (this) {
        // A missing result counts as still in progress, not as a failure.
        null -> MolocoAdapterStatus.INITIALIZING
        Initialization.SUCCESS -> MolocoAdapterStatus.INITIALIZED
        Initialization.FAILURE -> MolocoAdapterStatus.FAILED
    }
}
