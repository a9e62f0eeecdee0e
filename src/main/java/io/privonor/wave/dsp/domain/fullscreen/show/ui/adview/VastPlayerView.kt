/*
 * Wraps a VideoView centred in a frame: play sets an error listener and starts streaming a URL,
 * and stop ends playback.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView

/** Plays the VAST ad's media file, centred. */
class VastPlayerView(context: Context, attributes: AttributeSet? = null) : FrameLayout(context, attributes) {
    val videoView = VideoView(context)
    var savedPosition = 0
    var restartOnResume = false

    init {
        addView(videoView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun play(url: String, onError: (Exception) -> Unit) {
        // Set before the URI, so errors from preparing this URL reach onError.
        videoView.setOnErrorListener { _, what, extra ->
            onError(IllegalStateException("The video $url failed ($what, $extra)"))
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            true
        }
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    fun stop() = videoView.stopPlayback()
}
