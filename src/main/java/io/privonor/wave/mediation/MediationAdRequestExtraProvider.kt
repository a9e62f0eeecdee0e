/*
 * Collects the bid token and app id of each adapter for one ad type, then passes them to a
 * callback. provide asks AdapterStateHolder for bid info from every AdapterManifest entry, each
 * through its own timed listener. Success and failure both bump a shared counter, and onComplete
 * runs once the counter equals the number of entries. Failures other than AdapterNotAvailable are
 * sent to Sentry.
 */
package io.privonor.wave.mediation

import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.adapter.AdapterBidInfoFailureException
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.BidInfo
import io.privonor.wave.sentry.SentryClient

internal class MediationAdRequestExtraProvider(
    private val adapterStateHolder: AdapterStateHolder,
    private val sentryReport: SentryClient
) {

    fun provide(
        adType: AdType,
        onComplete: (Map<AdapterManifest, AdapterRequestExtra>) -> Unit
    ) {
        // Both are local to each provide call, so separate calls keep separate counts and maps.
        var completedCount = 0
        val result = mutableMapOf<AdapterManifest, AdapterRequestExtra>()

        // Invokes onComplete once every adapter has answered
        val checkForCompletion: () -> Unit = {
            completedCount += 1

            if (completedCount == AdapterManifest.entries.size) {
                // The map can be partial. For example, with three entries where one adapter gives
                // no bid token, onComplete receives two keys.
                onComplete(result)
            }
        }

        // If AdapterManifest had no entries, no listener would run and onComplete would never be
        // called.
        AdapterManifest.entries.forEach { adapterManifest ->
            adapterStateHolder.getAdapterBidInfo(
                manifest = adapterManifest,
                type = adType,
                listener = object :
                    StateFullAdapterBidInfoListener(ADAPTER_BID_INFO_REQUEST_TIMEOUT) {

                    override fun success(bidInfo: BidInfo) {
                        // An adapter is put in the result only when it has both a bid token and
                        // an app id. Otherwise it is left out but still counted.
                        bidInfo.bidToken?.let { bidToken ->
                            adapterStateHolder.getAdapterCredentials(
                                manifest = adapterManifest,
                                type = adType
                            )?.first?.let { appId ->
                                result[adapterManifest] = AdapterRequestExtra(
                                    bidToken = bidToken,
                                    appId = appId
                                )
                            }
                        }

                        checkForCompletion()
                    }

                    override fun failure(exception: AdapterBidInfoFailureException) {
                        // An unavailable adapter is still counted but not reported.
                        if (exception !is AdapterBidInfoFailureException.AdapterNotAvailable) {
                            sentryReport.report("FAILED_ADAPTER_BID_INFO_CAPTURE", exception, null, emptyMap())
                        }
                        checkForCompletion()
                    }
                }
            )
        }
    }

    companion object {
        /**
         * The timeout given to every bid info listener created in provide.
         */
        private const val ADAPTER_BID_INFO_REQUEST_TIMEOUT = 1000L
    }
}
