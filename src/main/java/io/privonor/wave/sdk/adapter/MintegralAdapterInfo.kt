/*
 * Immutable holder pairing an app id with an app key string.
 */
package io.privonor.wave.sdk.adapter

data class MintegralAdapterInfo(val appId: String, val appKey: String)
