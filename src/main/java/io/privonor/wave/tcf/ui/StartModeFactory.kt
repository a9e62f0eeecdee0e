package io.privonor.wave.tcf.ui

import android.app.Activity

/** The start mode that CmpController put in the intent: 1 the first layer, 2 the second layer. */
internal class StartModeFactory(private val activity: Activity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra(START_MODE, 1)

    companion object {
        const val START_MODE = "io.privonor.wave.tcf.START_MODE"
    }
}
