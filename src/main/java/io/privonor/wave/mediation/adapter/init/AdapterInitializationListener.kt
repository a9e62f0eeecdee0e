/*
 * Callback receiving either the populated adapter registry or the initialization failure.
 */
package io.privonor.wave.mediation.adapter.init

interface AdapterInitializationListener {
    fun onSuccess(registry: AdapterRegistry)
    fun onFailure(exception: AdapterInitializationException)
}
