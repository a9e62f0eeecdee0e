/*
 * Receives the cross-promo adapter's initialization status. Java and Unity implement only
 * onAdapterInitializationStatus (a lambda or an AndroidJavaProxy); the adapter reports through the
 * default methods, which turn each outcome into a MolocoAdapterStatus.
 */
package com.moloco.sdk.adapters

import com.moloco.sdk.publisher.Initialization

fun interface MolocoAdapterInitializationListener {
    fun onAdapterInitializationStatus(status: MolocoAdapterStatus)

    /** Initialization was aborted for lack of network connectivity. */
    fun onNoNetwork() = notifyInitializationFailed(this)

    /** Initialization was already claimed; reports the status the SDK gave so far. */
    fun onAlreadyInitialized(adapter: MolocoCrossPromoAdapter) = notifyInitializationStatus(this, adapter)

    /** The SDK reported its initialization result. */
    fun onInitStatus(initialization: Initialization?) = onAdapterInitializationStatus(initialization.toAdapterStatus())
}
