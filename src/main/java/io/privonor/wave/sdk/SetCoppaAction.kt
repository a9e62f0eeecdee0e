/*
 * Changes the COPPA flag and tells consent listeners, but only when the new value differs from the
 * current one.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.internal.ConsentChangeEvent

class SetCoppaAction(
    private val serviceLocator: ServiceLocator,
    private val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        val consentPreferences = serviceLocator.consentPreferences.value
        // Setting the value it already has does nothing: no storage write and no event.
        if (consentPreferences.coppa != enabled) {
            consentPreferences.storage.put("io.privonor.wave.COPPA_PREFERENCE", enabled)
            // Storage is written before the in-memory flag, and both happen before any listener
            // runs.
            consentPreferences.coppa = enabled
            // The event carries the new COPPA value with the current doNotSell and hasUserConsent
            // values.
            val consentChangeEvent =
                ConsentChangeEvent(
                    doNotSell = consentPreferences.doNotSell,
                    coppa = enabled,
                    hasUserConsent = consentPreferences.hasUserConsent,
                )
            // Listeners are called directly, in list order.
            consentPreferences.listeners.forEach { it.invoke(consentChangeEvent) }
        }
    }
}
