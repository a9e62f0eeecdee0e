/*
 * Base for initializers that start from a context and config, then report the outcome to a
 * listener.
 */
package io.privonor.wave.mediation.adapter.init

import android.content.Context

internal abstract class AdapterInitializer {
    abstract fun initialize(
        context: Context,
        config: AdapterInitializationConfig,
        listener: AdapterInitializationListener
    )
}
