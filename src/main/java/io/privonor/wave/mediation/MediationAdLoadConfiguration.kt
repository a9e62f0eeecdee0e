package io.privonor.wave.mediation

import io.privonor.wave.ad.AdType
import io.privonor.wave.sdk.banner.PrivonorBannerSize

/**
 * Load related configuration for a mediation adapter render.
 *
 * @property type The type of the ad.
 * @property placementId The placement ID of the ad.
 * @property adNetworkPlacementId The placement ID of the ad on the ad network.
 * @property bidResponsePayload The contextual payload for render the ad.
 * @property extras extra data for network rendering.
 */

sealed class MediationAdLoadConfiguration(
    val type: AdType,
    val placementId: String,
    val adNetworkPlacementId: String,
    val bidResponsePayload: String,
    val extras: Map<String, String>
) {

    /**
     * Fixes the type to AdType.INTERSTITIAL. Extras default to an empty map for networks that need
     * none.
     */
    class Interstitial(
        placementId: String,
        adNetworkPlacementId: String,
        bidResponsePayload: String,
        extras: Map<String, String> = emptyMap()
    ) : MediationAdLoadConfiguration(AdType.INTERSTITIAL, placementId, adNetworkPlacementId, bidResponsePayload, extras)

    /**
     * Load related configuration for a Banner render.
     */
    class Banner(
        placementId: String,
        adNetworkPlacementId: String,
        bidResponsePayload: String,
        extras: Map<String, String> = emptyMap(),
        val bannerSize: PrivonorBannerSize
    ) : MediationAdLoadConfiguration(AdType.BANNER, placementId, adNetworkPlacementId, bidResponsePayload, extras)

    /**
     * Has the same fields as Interstitial but with type AdType.VIDEO_REWARDED. Only the type tells
     * the two apart.
     */
    class VideoRewarded(
        placementId: String,
        adNetworkPlacementId: String,
        bidResponsePayload: String,
        extras: Map<String, String> = mapOf()
    ) : MediationAdLoadConfiguration(
        AdType.VIDEO_REWARDED,
        placementId,
        adNetworkPlacementId,
        bidResponsePayload,
        extras
    )
}
