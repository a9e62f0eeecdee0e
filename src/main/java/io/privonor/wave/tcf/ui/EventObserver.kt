package io.privonor.wave.tcf.ui

import android.app.Activity

/** Acts on the view model's events: CLOSE closes the screen. */
internal class EventObserver(private val activity: Activity) : (TCFEvent) -> Unit {
    override fun invoke(event: TCFEvent) {
        when (event) {
            TCFEvent.CLOSE -> activity.finish()
        }
    }
}
