/*
 * Reports the fixed FAILED adapter status to an initialization listener, without consulting any
 * SDK state; a null listener makes it a no-op.
 */
package com.moloco.sdk.adapters

/**
 * Informs the [MolocoAdapterInitializationListener] that the adapter initialization failed.
 *
 *  @param listener The [MolocoAdapterInitializationListener] on the adapter to notify.
 */
internal fun notifyInitializationFailed(listener: MolocoAdapterInitializationListener?) {
    listener?.onAdapterInitializationStatus(MolocoAdapterStatus.FAILED)
}
