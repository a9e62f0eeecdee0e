package io.privonor.wave.dsp.di

import io.privonor.wave.dsp.adapter.DspAdapterHolder
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.mediation.adapter.InterstitialAdapter
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter

/** The built-in (PRIVONOR) mediation adapters. */
internal object DspServiceLocator {
    val dspAdapterHolder = DspAdapterHolder()
    val bannerAdapter: BannerAdapter get() = dspAdapterHolder.bannerAdapter
    val videoRewardedAdapter: VideoRewardedAdapter get() = dspAdapterHolder.videoRewardedAdapter
    val interstitialAdapter: InterstitialAdapter get() = dspAdapterHolder.interstitialAdapter
}
