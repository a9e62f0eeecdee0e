package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for androidx view binding's helper (its AAR is not served here): finds a view by id
 * among the root's children and their descendants.
 */
object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        val group = rootView as? ViewGroup ?: return null
        for (i in 0 until group.childCount) {
            group.getChildAt(i).findViewById<T>(id)?.let { return it }
        }
        return null
    }
}
