/*
 * Stand-in for the Moloco SDK's ad description (the ad network's SDK is not part of this
 * project): the creative and the revenue (CPM) of a loaded ad.
 */
package com.moloco.sdk.publisher

class MolocoAd(val creativeId: String?, val revenue: Float?) {
    override fun toString() = "MolocoAd(creativeId=$creativeId, revenue=$revenue)"
}
