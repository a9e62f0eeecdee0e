/*
 * Converts a given Moloco initialization status into an adapter status and reports it to an
 * initialization listener, skipping a null listener.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoInitStatus

/**
 * Informs the [MolocoAdapterInitializationListener] of the given initialization status.
 *
 * @param listener The [MolocoAdapterInitializationListener] on the adapter to notify.
 * @param initStatus The [MolocoInitStatus] to report.
 */
@Suppress("DEPRECATION")
internal fun notifyMolocoInitStatus(listener: MolocoAdapterInitializationListener?, initStatus: MolocoInitStatus) {
    // Only the initialization field of initStatus is read.
    listener?.onAdapterInitializationStatus(initStatus.initialization.toAdapterStatus())
}
