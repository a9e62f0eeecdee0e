/*
 * Registers a banner placement with the banner ad manager, or reports an error when the placement
 * id is blank. A blank id is reported to Sentry as MISSING_PLACEMENT_ID, and the failure is queued
 * to the listener through uiExecutor. A valid id stores the listener and config under that id. A
 * session and adapter are created only the first time that id is seen.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.ad.banner.BannerListenerAdapter
import io.privonor.wave.ad.banner.BannerSession
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.exceptions.PrivonorBannerException
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.threading.uiExecutor

class LoadBannerAdAction(
    private val serviceLocator: ServiceLocator,
    private val placementId: String,
    private val listener: PrivonorBannerAdListener?,
    private val activity: Activity,
    private val config: PrivonorBannerConfig,
) : () -> Unit {

    override fun invoke() {
        // Blank covers empty and whitespace-only ids, so both "" and " " take the error path.
        val placementError = placementId.isBlank()
        if (placementError) {
            val exception = PrivonorBannerException("Placement Id is missing")
            serviceLocator.sentryClient.value.report("MISSING_PLACEMENT_ID", exception, null, emptyMap())
            uiExecutor(
                LoadBannerAdFailedAction(
                    listener = listener,
                    exception = exception
                )
            )
        }

        if (!placementError) {
            with(serviceLocator.bannerAdManager.value) {
                // A null listener leaves any listener stored earlier for this id in place.
                listener?.also { bannerListeners[placementId] = it }
                bannerConfigs[placementId] = config

                // A repeat load for the same id keeps its existing session and adapter, even if a
                // different activity is passed; only the listener and config entries are replaced.
                if (!bannerSessions.containsKey(placementId)) {
                    bannerSessions[placementId] = BannerSession(activity = activity)
                    attachListener(placementId, BannerListenerAdapter(activity))
                }
            }
        }
    }
}
