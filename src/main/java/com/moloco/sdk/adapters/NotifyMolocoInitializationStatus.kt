/*
 * Converts the SDK initialization state to an adapter status and reports it to the listener, if
 * one is given.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.MolocoInitStatus

internal fun notifyMolocoInitializationStatus(
    listener: MolocoAdapterInitializationListener?,
    initStatus: MolocoInitStatus,
) {
    listener?.onAdapterInitializationStatus(initStatus.initialization.toAdapterStatus())
}
