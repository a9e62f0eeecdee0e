package io.privonor.wave.mediation.adapter

/**
 * [AdapterBidInfoProvider.provide] callbacks listener.
 * */
interface AdapterBidInfoListener {

    /**
     * Extracted [bidInfo] from adapter.
     * */
    fun onAvailable(bidInfo: BidInfo)

    /**
     * Failure with [exception] to extract bid info from given adapter.
     * */
    fun onFailure(exception: AdapterBidInfoFailureException)
}
