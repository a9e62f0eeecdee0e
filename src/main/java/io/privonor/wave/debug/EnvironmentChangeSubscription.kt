package io.privonor.wave.debug

import io.privonor.wave.network.WaveApi

/** Hands the action the environment the SDK talks to: its name and the server address. */
internal class EnvironmentChangeSubscription(
    private val action: (Pair<String, String>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action("production" to (System.getProperty(WaveApi.ENDPOINT_PROPERTY) ?: ""))
    }
}
