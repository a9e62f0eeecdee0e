/*
 * Immutable holder for one app id string, with value-based equality.
 */
package io.privonor.wave.sdk.adapter

data class PangleAdapterInfo(val appId: String)
