/*
 * Forwards the cross-promo adapter's SDK initialization status to an initialization listener, if
 * one is given.
 */
package com.moloco.sdk.adapters

/**
 * Informs the [MolocoAdapterInitializationListener] of the adapter's SDK initialization status.
 *
 * @param listener The [MolocoAdapterInitializationListener] on the adapter to notify.
 * @param adapter The CrossPromo adapter that holds the [sdkInitStatus].
 */
internal fun notifyInitializationStatus(listener: MolocoAdapterInitializationListener?, adapter: MolocoCrossPromoAdapter) {
    // Reads sdkInitStatus at call time, converting it through toAdapterStatus.
    listener?.onAdapterInitializationStatus(adapter.sdkInitStatus.toAdapterStatus())
}
