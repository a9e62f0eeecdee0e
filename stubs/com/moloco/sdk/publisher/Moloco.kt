/*
 * Stand-in for the Moloco SDK's entry point (the ad network's SDK is not part of this project).
 * initialize succeeds for a non-empty app key; the bid token is made from the mediation name, the
 * app key and the package; ads are created for a non-empty ad unit id once the SDK is initialized.
 */
package com.moloco.sdk.publisher

import android.content.Context
import com.moloco.sdk.publisher.init.MolocoInitParams

object Moloco {
    private var appContext: Context? = null
    private var appKey: String? = null

    fun initialize(initParams: MolocoInitParams, listener: MolocoInitializationListener?) {
        val initialization = if (initParams.appKey.isEmpty()) Initialization.FAILURE else Initialization.SUCCESS
        if (initialization == Initialization.SUCCESS) {
            appContext = initParams.appContext.applicationContext
            appKey = initParams.appKey
        }
        listener?.onMolocoInitializationStatus(
            MolocoInitStatus(initialization, if (initParams.appKey.isEmpty()) "The app key is empty" else "Initialized")
        )
    }

    fun getBidToken(mediationInfo: MediationInfo, context: Context, listener: (String, MolocoAdError.ErrorType?) -> Unit) {
        val key = appKey
        if (key == null) {
            listener("", MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT)
        } else {
            listener("${mediationInfo.name}:$key:${context.packageName}", null)
        }
    }

    fun createInterstitial(
        mediationInfo: MediationInfo,
        adUnitId: String,
        callback: (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit
    ) {
        val error = createError(adUnitId)
        callback(if (error == null) InterstitialAd(adUnitId) else null, error)
    }

    fun createRewardedInterstitial(
        mediationInfo: MediationInfo,
        adUnitId: String,
        callback: (RewardedInterstitialAd?, MolocoAdError.AdCreateError?) -> Unit
    ) {
        val error = createError(adUnitId)
        callback(if (error == null) RewardedInterstitialAd(adUnitId) else null, error)
    }

    fun createBanner(mediationInfo: MediationInfo, adUnitId: String, callback: (Banner?, MolocoAdError.AdCreateError?) -> Unit) =
        createBanner(adUnitId, 320, 50, callback)

    fun createBannerTablet(mediationInfo: MediationInfo, adUnitId: String, callback: (Banner?, MolocoAdError.AdCreateError?) -> Unit) =
        createBanner(adUnitId, 728, 90, callback)

    fun createMREC(mediationInfo: MediationInfo, adUnitId: String, callback: (Banner?, MolocoAdError.AdCreateError?) -> Unit) =
        createBanner(adUnitId, 300, 250, callback)

    private fun createBanner(
        adUnitId: String,
        widthDp: Int,
        heightDp: Int,
        callback: (Banner?, MolocoAdError.AdCreateError?) -> Unit
    ) {
        val error = createError(adUnitId)
        callback(if (error == null) Banner(appContext!!, widthDp, heightDp) else null, error)
    }

    private fun createError(adUnitId: String): MolocoAdError.AdCreateError? = when {
        appContext == null -> MolocoAdError.AdCreateError.SDK_NOT_INITIALIZED
        adUnitId.isEmpty() -> MolocoAdError.AdCreateError.INVALID_AD_UNIT_ID
        else -> null
    }
}
