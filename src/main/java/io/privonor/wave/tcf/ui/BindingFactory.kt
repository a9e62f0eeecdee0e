/*
 * Inflates the first consent layer without a parent and looks up its four views by id; each call
 * returns a fresh binding.
 */
package io.privonor.wave.tcf.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import io.privonor.wave.R

/** The first layer's views (layout privonor_tcf_layer1). */
internal class TCFLayer1Binding(
    val root: View,
    val titleText: TextView,
    val privacyText: TextView,
    val agreeButton: Button,
    val settingsButton: Button,
)

internal class BindingFactory(private val activity: Activity) : () -> TCFLayer1Binding {
    override fun invoke(): TCFLayer1Binding {
        // With a null root, the layout's root params are not applied until the view is attached.
        val root = activity.layoutInflater.inflate(R.layout.privonor_tcf_layer1, null)
        // requireViewById throws if the layout lacks any of these ids.
        return TCFLayer1Binding(
            root,
            requireViewById(root, R.id.title_text),
            requireViewById(root, R.id.privacy_text),
            requireViewById(root, R.id.agree_button),
            requireViewById(root, R.id.settings_button),
        )
    }
}
