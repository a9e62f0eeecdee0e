package io.privonor.wave.mediation.adapter

import io.privonor.wave.mediation.adapter.init.AdapterInitializationException

/**
 * Adapter state.
 * */
sealed class AdapterState(val reference: String) {

    /**
     * Adapter is not enabled.
     * */
    data object NotEnabled : AdapterState("NotEnabled")

    /**
     * Adapter is enabled,
     * but adapter for particular ad type not available.
     * */
    data object AdTypeAdapterNotAvailable : AdapterState("AdTypeAdapterNotAvailable")

    /**
     * Adapter available and has been initialized successfully.
     * */
    data class Available(
        val appId: String?,
        val extraKey: String?,
        val adapter: Adapter,
        private val bidInfoProvider: AdapterBidInfoProvider
    ) : AdapterState("Available") {

        /**
         * Requests bid info for this adapter's own ad type, so a caller cannot ask the shared
         * provider for a different type; the result arrives through the listener.
         */
        fun bidInfo(listener: AdapterBidInfoListener) {
            bidInfoProvider.provide(adapter.type, listener)
        }
    }

    /**
     * Adapter initialization failed with [exception].
     * */
    data class InitializationError(val exception: AdapterInitializationException) : AdapterState("InitializationError")

}
