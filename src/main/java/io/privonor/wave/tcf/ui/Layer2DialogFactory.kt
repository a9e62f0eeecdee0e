/*
 * Builds the consent screen's second layer. A factory returns a new dialog, which reads the TCF
 * model from the activity's shared TCFViewModel and lists one checkbox for each purpose and each
 * vendor. Ticking a box writes straight into that model's entry. Save hands the same model to
 * SaveConsentTask on the cpu executor with acceptAll false, then finishes the activity. Cancelling
 * finishes the activity only when showLayer2 is set.
 */
package io.privonor.wave.tcf.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.R
import io.privonor.wave.threading.cpuExecutor

/**
 * Each call builds a fresh TCFLayer2Dialog.
 */
internal class Layer2DialogFactory(activity: FragmentActivity) : () -> DialogFragment {
    override fun invoke(): DialogFragment = TCFLayer2Dialog()
}

/**
 * The second layer: the config's purposes and vendors, each with a box for the user's choice. Save
 * stores the choices and closes the screen; cancelled, it goes back to the first layer, or closes the
 * screen where that opened straight on the second layer.
 */
internal class TCFLayer2Dialog : DialogFragment() {
    /**
     * The model is scoped to the activity, not the fragment, so the dialog shares the TCFViewModel
     * that TCFActivity fills. It is lazy because requireActivity only works once the fragment is
     * attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[TCFViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.privonor_tcf_layer2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val entries = requireViewById<LinearLayout>(view, R.id.entries)
        // The whole list is rebuilt on each model update. An update whose model has no config
        // leaves the list as it was.
        viewModel.consentState.observe(viewLifecycleOwner) { model ->
            val gvl = model.tcfConfig?.gvl ?: return@observe
            entries.removeAllViews()
            entries.addView(TextView(context).apply { setText(R.string.privonor_tcf_purposes) })
            // Each listener changes the entry in place and nothing is stored yet. Save later reads
            // this same object back from consentState.
            gvl.purposes.values.forEach { purpose -> entries.addView(choice(purpose.name, purpose.enabled) { purpose.enabled = it }) }
            entries.addView(TextView(context).apply { setText(R.string.privonor_tcf_vendors) })
            gvl.vendors.values.forEach { vendor -> entries.addView(choice(vendor.name, vendor.enabled) { vendor.enabled = it }) }
        }
        requireViewById<View>(view, R.id.save_button).setOnClickListener {
            // The save task runs off the main thread, and the activity finishes without waiting
            // for it.
            cpuExecutor(SaveConsentTask(viewModel, acceptAll = false))
            requireActivity().finish()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // When showLayer2 is false, only this dialog goes away, leaving the first layer showing.
        if (viewModel.showLayer2.get()) requireActivity().finish()
    }

    /**
     * The box is checked before the listener is attached, so filling it from the model does not
     * echo back as a change.
     */
    private fun choice(name: String, checked: Boolean, onChange: (Boolean) -> Unit) = CheckBox(context).apply {
        text = name
        isChecked = checked
        setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
    }
}
