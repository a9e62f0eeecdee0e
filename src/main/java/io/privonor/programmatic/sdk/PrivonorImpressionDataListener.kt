package io.privonor.programmatic.sdk

import androidx.annotation.Keep

/**
 * API for internal listener to impression data
 *
 */
@Keep
interface PrivonorImpressionDataListener {

    /**
     * To receive impression data
     *
     * @param impression the impression data as [PrivonorAdImpression]
     */
    fun onImpression(impression: PrivonorAdImpression)

}
