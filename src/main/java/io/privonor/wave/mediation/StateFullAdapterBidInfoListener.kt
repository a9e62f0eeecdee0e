/*
 * Wraps a bid-info callback so the subclass hears exactly one outcome: the first of onAvailable,
 * onFailure or the timeout task scheduled at construction.
 */
package io.privonor.wave.mediation

import io.privonor.wave.mediation.adapter.AdapterBidInfoFailureException
import io.privonor.wave.mediation.adapter.AdapterBidInfoListener
import io.privonor.wave.mediation.adapter.BidInfo
import io.privonor.wave.threading.cpuExecutor

// Delivers only the first result; reports a timeout if no bid info arrived in time.
internal abstract class StateFullAdapterBidInfoListener(timeout: Long) : AdapterBidInfoListener {

    private var active = true

    val isActive: Boolean
        get() = active

    init {
        // The timeout goes through onFailure, so it is dropped if a result already arrived.
        cpuExecutor(timeout) {
            onFailure(AdapterBidInfoFailureException.Timeout)
        }
    }

    fun deActive() {
        active = false
    }

    abstract fun failure(exception: AdapterBidInfoFailureException)

    abstract fun success(bidInfo: BidInfo)

    final override fun onAvailable(bidInfo: BidInfo) {
        // Check and deactivation share one lock; success runs outside it, only for the first
        // caller.
        synchronized(this) {
            if (!isActive) return
            deActive()
        }
        success(bidInfo)
    }

    final override fun onFailure(exception: AdapterBidInfoFailureException) {
        synchronized(this) {
            if (!isActive) return
            deActive()
        }
        failure(exception)
    }
}
