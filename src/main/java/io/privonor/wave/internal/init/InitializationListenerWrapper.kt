package io.privonor.wave.internal.init

import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.threading.uiExecutor

/** Tells the listener, on the main thread, that the initialization completed. */
internal class InitializationListenerWrapper(
    private val listener: PrivonorInitializationListener,
) : () -> Unit {
    override fun invoke() {
        uiExecutor { listener.onComplete() }
    }
}
