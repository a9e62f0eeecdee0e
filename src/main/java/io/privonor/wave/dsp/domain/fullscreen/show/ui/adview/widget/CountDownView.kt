/*
 * Frame layout that inflates its own content and then turns the inflated progress bar -90 degrees
 * about its center. All three constructors call initView, so this happens however the view is
 * created.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.privonor.wave.R

class CountDownView : FrameLayout {

    var progressBarView: ProgressBar? = null
    var progressTextView: TextView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val view = inflate(context, R.layout.vast_player_count_down, this)

        progressBarView = view.findViewById(R.id.view_progress_bar)
        progressTextView = view.findViewById(R.id.view_progress_text)

        // From initialProgress to 90 less, which is 0 to -90 degrees, pivoting at the view's own
        // center.
        val rotateAnimation = RotateAnimation(
            initialProgress.toFloat(),
            initialProgress.toFloat() - 90f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // No duration is set, so the animation ends at once, and fillAfter keeps the bar at -90
        // instead of letting it return to 0.
        rotateAnimation.fillAfter = true

        progressBarView?.startAnimation(rotateAnimation)
    }

    companion object {
        const val initialProgress: Int = 0
    }
}
