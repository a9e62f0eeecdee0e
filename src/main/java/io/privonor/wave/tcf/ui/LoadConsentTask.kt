package io.privonor.wave.tcf.ui

import io.privonor.wave.di.ServiceLocator

/**
 * Loads the TCF model that init kept (config and the user's last choices) into the view model;
 * without a TCF config there is nothing to show and the screen closes.
 */
internal class LoadConsentTask(private val viewModel: TCFViewModel) : () -> Unit {
    override fun invoke() {
        val model = ServiceLocator.tcfManager.value.tcfModel()
        if (model?.tcfConfig == null) {
            viewModel.events.postValue(TCFEvent.CLOSE)
        } else {
            viewModel.consentState.postValue(model)
        }
    }
}
