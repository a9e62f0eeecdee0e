/*
 * Groups the two fullscreen ad kinds, VAST and MRAID, as subclasses of FullscreenAdData. Each
 * forwards the shared ad metadata to the superclass and tags itself with its FullscreenAdFormat.
 */
package io.privonor.wave.dsp.domain.fullscreen

import com.squareup.moshi.JsonClass
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.vast.UIOptions
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel

/**
 * Only a namespace for the two subclasses, with no state of its own.
 */
class FullscreenAd {
    /**
     * The view-URL slot gets the first entry of vastModel.impressions, so construction throws when
     * that collection is empty. In this constructor privonorClickUrl comes before responseExtras,
     * but in the super call it comes after. impressionTrackers is passed last, after the format.
     * videoUrl starts null and stays mutable.
     */
    @JsonClass(generateAdapter = true)
    class Vast(
        id: String,
        type: AdType,
        placementId: String,
        bidderName: String,
        auction: Auction,
        experiment: Experiment,
        experimentsPartition: Int?,
        experiments: List<Experiment>?,
        campaign: Campaign,
        testUser: TestUser,
        isPrivonor: Boolean,
        privonorClickUrl: String?,
        responseExtras: Map<String, AdResponseExtraValue>?,
        impressionTrackers: List<String>,
        payloadIdentifier: String,
        isOmEnabled: Boolean,
        val vastModel: VastModel,
        val uiOptions: UIOptions?,
        var videoUrl: String? = null
    ) : FullscreenAdData(
        id,
        type,
        placementId,
        bidderName,
        auction,
        experiment,
        experimentsPartition,
        experiments,
        campaign,
        testUser,
        isPrivonor,
        responseExtras,
        vastModel.impressions.first(),
        privonorClickUrl,
        payloadIdentifier,
        isOmEnabled,
        FullscreenAdFormat.VAST,
        impressionTrackers
    )

    /**
     * Passes privonorViewUrl into the view-URL slot. MRAID has no body, so installPrompt is inherited
     * from FullscreenAdData and can only be set after construction.
     */
    @JsonClass(generateAdapter = true)
    class MRAID(
        id: String,
        type: AdType,
        placementId: String,
        bidderName: String,
        auction: Auction,
        experiment: Experiment,
        experimentsPartition: Int?,
        experiments: List<Experiment>?,
        campaign: Campaign,
        testUser: TestUser,
        isPrivonor: Boolean,
        responseExtras: Map<String, AdResponseExtraValue>?,
        privonorViewUrl: String?,
        privonorClickUrl: String?,
        impressionTrackers: List<String>,
        payloadIdentifier: String,
        isOmEnabled: Boolean,
    ) : FullscreenAdData(
        id,
        type,
        placementId,
        bidderName,
        auction,
        experiment,
        experimentsPartition,
        experiments,
        campaign,
        testUser,
        isPrivonor,
        responseExtras,
        privonorViewUrl,
        privonorClickUrl,
        payloadIdentifier,
        isOmEnabled,
        FullscreenAdFormat.MRAID,
        impressionTrackers
    )
}
