/*
 * Pairs a bid token with an app id for an adapter request.
 */
package io.privonor.wave.mediation

data class AdapterRequestExtra(
    val bidToken: String,
    val appId: String,
)
