package io.privonor.wave.tcf.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.privonor.wave.tcf.TCFModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The consent screen's state, shared by TCFActivity and its layer-two dialog: whether the screen
 * opened straight on the second layer (then closing the dialog closes the screen), the TCF model
 * with its config and choices, and one-off events.
 */
internal class TCFViewModel : ViewModel() {
    val showLayer2 = AtomicBoolean(false)
    val consentState = MutableLiveData<TCFModel>()
    val events = MutableLiveData<TCFEvent>()
}

internal enum class TCFEvent {
    /** There is no TCF config to show: the screen closes. */
    CLOSE,
}
