/*
 * Inflates the bottom sheet layout, detached from any parent, and resolves its five child views by
 * id into one typed binding.
 */
package io.privonor.wave.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import io.privonor.wave.R

/** The views of layout privonor_bottom_sheet. */
class PrivonorBottomSheetBinding(
    val root: LinearLayout,
    val closeSheet: View,
    val bottomSheetInfo: View,
    val bottomSheetInfoContainer: LinearLayout,
    val buttonAbout: View,
    val buttonSystemInfo: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): PrivonorBottomSheetBinding {
            val root = inflater.inflate(R.layout.privonor_bottom_sheet, null, false) as LinearLayout
            // Each lookup throws IllegalArgumentException if its id is absent from the inflated
            // tree. The cast above fails if the root is not a LinearLayout.
            return PrivonorBottomSheetBinding(
                root,
                root.requireViewById<View>(R.id.close_sheet),
                root.requireViewById<View>(R.id.bottom_sheet_info),
                root.requireViewById<LinearLayout>(R.id.bottom_sheet_info_container),
                root.requireViewById<View>(R.id.button_about),
                root.requireViewById<View>(R.id.button_system_info),
            )
        }
    }
}
