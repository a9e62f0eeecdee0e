/*
 * Holds the DSP's process-wide objects: the adapter holder, the MRAID controller, a coroutine
 * scope and the current fullscreen session.
 */
package io.privonor.wave.dsp.di

import io.privonor.wave.dsp.adapter.DspAdapterHolder
import io.privonor.wave.dsp.domain.fullscreen.show.FullscreenAdSession
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.mraid.MraidController
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.mediation.adapter.InterstitialAdapter
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The built-in (PRIVONOR) mediation adapters, and the fullscreen ad that the ad screen shows. */
internal object DspServiceLocator {
    val module = this
    val dspAdapterHolder = DspAdapterHolder()
    /**
     * These getters read through to the holder, so they throw until the holder's initialize has
     * run.
     */
    val bannerAdapter: BannerAdapter get() = dspAdapterHolder.bannerAdapter
    val videoRewardedAdapter: VideoRewardedAdapter get() = dspAdapterHolder.videoRewardedAdapter
    val interstitialAdapter: InterstitialAdapter get() = dspAdapterHolder.interstitialAdapter
    val mraidController = lazy { MraidController() }
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others in this scope, and the
     * work runs on the IO dispatcher.
     */
    val scopeHolder = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The show in progress. It is set when a fullscreen ad is shown, read by the ad screen, and
     * cleared only if it still holds that same session.
     */
    val fullscreenSession = AtomicReference<FullscreenAdSession?>()
}
