package io.privonor.wave.mediation.adapter

/**
 * Bid info response, extracted from adapter.
 * Might contain [bidToken].
 *
 * @param bidToken Bidding token, if any.
 */
data class BidInfo(val bidToken: String?)
