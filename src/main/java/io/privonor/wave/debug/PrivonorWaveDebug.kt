/*
 * Singleton of debug entry points, most marked @JvmStatic so Java callers can reach them without
 * the INSTANCE field. The version getter returns a fixed string on each read. Environment change
 * listening is the one call that hands work off: the caller's callback is wrapped in an
 * EnvironmentChangeSubscription and queued on cpuExecutor.
 */
package io.privonor.wave.debug

import android.app.Activity
import android.content.Context
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.threading.cpuExecutor

object PrivonorWaveDebug {
    /**
     * Hardcoded literal, separate from the one in PrivonorAds.getVersion, so both must be changed
     * together to keep the reported versions in step.
     */
    val versionName get() = "1.3.4"

    @JvmStatic
    fun setCustomDeviceModel(deviceModel: String?) {

    }

    @JvmStatic
    fun setCustomOSVersion(osVersion: String?) {

    }

    @JvmStatic
    fun setCustomDeviceSize(size: Pair<Int, Int>?) {

    }

    @JvmStatic
    fun setCustomCarrier(carrier: String?) {

    }

    @JvmStatic
    fun setCustomScreenPPI(ppi: Int?) {

    }

    @JvmStatic
    fun setCustomIP(ip: String?) {

    }

    @JvmStatic
    fun setCustomLanguage(language: String?) {

    }

    @JvmStatic
    fun setTestUser(testUser: Boolean) {

    }

    @JvmStatic
    fun setTabletDeviceType(tablet: Boolean?) {

    }

    fun triggerFileLogger(context: Context) {

    }

    fun updateEnvironment(environment: String) {

    }

    /**
     * The callback is never invoked here. It is wrapped and queued, so any invocation comes from
     * the subscription task, with the Pair of strings that task supplies.
     */
    fun listenToEnvironmentChange(action: (Pair<String, String>) -> Unit) {
        cpuExecutor(EnvironmentChangeSubscription(action))
    }

    fun loadMockedBanner(activity: Activity, placementId: String, bannerConfig: PrivonorBannerConfig, time: Int, listener: PrivonorBannerAdListener?) {

    }

    fun loadMockedInterstitialVast(placementId: String, time: Int, listener: PrivonorAdListener?) {

    }

    fun loadMockedRewardedVast(placementId: String, time: Int, listener: PrivonorAdListener?) {

    }

    fun loadMockedMraid(placementId: String, time: Int, listener: PrivonorAdListener?) {

    }
}
