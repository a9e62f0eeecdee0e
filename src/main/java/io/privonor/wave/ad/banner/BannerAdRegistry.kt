package io.privonor.wave.ad.banner

import android.app.Activity
import io.privonor.wave.exceptions.PrivonorBannerException
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

/** The banners by placement id. */
class BannerAdRegistry {
    val autoRefreshStopped: MutableSet<String> = mutableSetOf()

    fun load(placementId: String, listener: PrivonorBannerAdListener?, activity: Activity, config: PrivonorBannerConfig) {
        listener?.onBannerAdLoadFailed(PrivonorBannerException("Loading banners is not available yet"))
    }

    fun show(placementId: String) {}

    fun hide(placementId: String) {}

    fun destroy(placementId: String) {}

    fun startAutoRefresh(placementId: String) {
        autoRefreshStopped.remove(placementId)
    }
}
