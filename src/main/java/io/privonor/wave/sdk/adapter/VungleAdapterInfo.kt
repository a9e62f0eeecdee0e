/*
 * Mutable holder whose Java constructor overloads let publisherAccountId default to null.
 */
package io.privonor.wave.sdk.adapter

data class VungleAdapterInfo @JvmOverloads constructor(var appId: String, var publisherAccountId: String? = null)
