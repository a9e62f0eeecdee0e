/*
 * Inflates the ad view layout and looks up its six child views by id once, exposing them with the
 * root as typed properties.
 */
package io.privonor.wave.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.privonor.wave.R
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.VastPlayerView
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget.CountDownView

/** The views of layout activity_wave_ad_view. */
class ActivityWaveAdViewBinding(
    val root: FrameLayout,
    val infoContainer: LinearLayout,
    val close: View,
    val skipVideo: View,
    val countdownClose: CountDownView,
    val vastPlayer: VastPlayerView,
    val infoButton: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityWaveAdViewBinding {
            // Inflated with no parent, so the caller must attach the root. The cast throws
            // ClassCastException if the layout's root is not a FrameLayout.
            val root = inflater.inflate(R.layout.activity_wave_ad_view, null, false) as FrameLayout
            // requireViewById throws IllegalArgumentException when an id is missing, so inflate
            // fails rather than returning a partial binding.
            return ActivityWaveAdViewBinding(
                root,
                root.requireViewById<LinearLayout>(R.id.info_container),
                root.requireViewById<View>(R.id.close),
                root.requireViewById<View>(R.id.skip_video),
                root.requireViewById<CountDownView>(R.id.countdown_close),
                root.requireViewById<VastPlayerView>(R.id.vast_player),
                root.requireViewById<View>(R.id.info_button),
            )
        }
    }
}
