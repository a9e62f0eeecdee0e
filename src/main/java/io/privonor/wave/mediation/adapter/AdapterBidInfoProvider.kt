package io.privonor.wave.mediation.adapter

import io.privonor.wave.ad.AdType

/**
 * Bid info provider contract of an adapter.
 * */
fun interface AdapterBidInfoProvider {

    /**
     * Get bid info with given ad [type].
     *
     * @param type ad type.
     * @param listener resulting callbacks.
     * */
    fun provide(type: AdType, listener: AdapterBidInfoListener)
}
