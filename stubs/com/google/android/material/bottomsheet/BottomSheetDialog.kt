package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

/**
 * Stand-in for Material's bottom-sheet dialog (Material's resources do not build here): a plain
 * dialog at the bottom of the screen, full width, holding the content view; its behaviour keeps
 * whether the sheet can be dragged.
 */
open class BottomSheetDialog(context: Context, theme: Int) : Dialog(context, theme) {
    var dismissWithAnimation: Boolean = false
    val behavior = BottomSheetBehavior()

    override fun show() {
        super.show()
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** Stand-in for Material's bottom-sheet behaviour: whether the sheet can be dragged. */
class BottomSheetBehavior {
    var isDraggable: Boolean = true
}
