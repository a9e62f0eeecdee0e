/*
 * Delivers a banner load failure to the listener when invoked, and does nothing if the listener is
 * null; LoadBannerAdAction queues it via uiExecutor.
 */
package io.privonor.wave.sdk

import io.privonor.wave.exceptions.PrivonorBannerException
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

internal class LoadBannerAdFailedAction(
    private val listener: PrivonorBannerAdListener?,
    private val exception: PrivonorBannerException,
) : () -> Unit {
    override fun invoke() {
        listener?.onBannerAdLoadFailed(exception)
    }
}
