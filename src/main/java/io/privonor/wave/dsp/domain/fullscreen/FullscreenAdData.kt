package io.privonor.wave.dsp.domain.fullscreen

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser

/**
 * What every fullscreen ad carries, whatever its format. installPrompt is not known when the ad
 * is built and is set afterwards.
 */
open class FullscreenAdData(
    val id: String,
    val type: AdType,
    val placementId: String,
    val bidderName: String,
    val auction: Auction,
    val experiment: Experiment,
    val experimentsPartition: Int?,
    val experiments: List<Experiment>?,
    val campaign: Campaign,
    val testUser: TestUser,
    val isPrivonor: Boolean,
    val responseExtras: Map<String, AdResponseExtraValue>?,
    val privonorViewUrl: String?,
    val privonorClickUrl: String?,
    val payloadIdentifier: String,
    val isOmEnabled: Boolean,
    val format: FullscreenAdFormat,
    val impressionTrackers: List<String>,
) {
    var installPrompt: InstallPromptModel? = null
}
