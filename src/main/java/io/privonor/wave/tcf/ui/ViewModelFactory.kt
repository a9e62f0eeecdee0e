package io.privonor.wave.tcf.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** The activity's TCFViewModel; the layer-two dialog gets the same one. */
internal class ViewModelFactory(private val activity: FragmentActivity) : () -> TCFViewModel {
    override fun invoke(): TCFViewModel = ViewModelProvider(activity)[TCFViewModel::class.java]
}
