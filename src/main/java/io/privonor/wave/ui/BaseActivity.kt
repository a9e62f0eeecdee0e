package io.privonor.wave.ui

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity

/**
 * Base of the SDK's screens: a FragmentActivity (a lifecycle owner with a fragment manager for its
 * dialogs) that hands the system bars' and cutout's start and end insets to the screen, which pads
 * or moves its views by them.
 */
open class BaseActivity : FragmentActivity() {
    open fun applyStartPadding(inset: Int) {}
    open fun applyStartInset(inset: Int) {}
    open fun applyEndPadding(inset: Int) {}
    open fun applyEndInset(inset: Int) {}

    fun applyInsets(root: View, infoContainer: View) {
        root.setOnApplyWindowInsetsListener { _, insets ->
            val bars = insets.getInsets(WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout())
            val rtl = infoContainer.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val start = if (rtl) bars.right else bars.left
            val end = if (rtl) bars.left else bars.right
            applyStartPadding(start)
            applyStartInset(start)
            applyEndPadding(end)
            applyEndInset(end)
            insets
        }
    }
}
