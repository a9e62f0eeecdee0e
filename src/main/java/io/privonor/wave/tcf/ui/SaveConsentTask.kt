package io.privonor.wave.tcf.ui

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.tcf.EntryType
import io.privonor.wave.tcf.TCString
import java.util.Locale

/**
 * Saves the user's consent: from the first layer (Agree) to every purpose, feature and vendor, from
 * the second layer the user's choices. Keeps the model and its TC string, which hasUserConsent reads.
 */
internal class SaveConsentTask(
    private val viewModel: TCFViewModel,
    private val acceptAll: Boolean = true,
) : () -> Unit {
    override fun invoke() {
        val tcfManager = ServiceLocator.tcfManager.value
        val model = viewModel.consentState.value ?: tcfManager.tcfModel() ?: return
        val gvl = model.tcfConfig?.gvl ?: return
        if (acceptAll) {
            EntryType.entries.forEach { type -> gvl.getEntriesOfType(type)?.values?.forEach { it.enabled = true } }
            gvl.vendors.values.forEach { it.enabled = true }
        }
        tcfManager.saveConsent(model, TCString.encode(gvl, Locale.getDefault().language, System.currentTimeMillis()))
    }
}
