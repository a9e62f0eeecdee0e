/*
 * Changes the do-not-sell flag and notifies consent listeners, skipping everything when the flag
 * already equals the requested value.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.internal.ConsentChangeEvent

class SetDoNotSellAction(
    private val serviceLocator: ServiceLocator,
    private val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        val consentPreferences = serviceLocator.consentPreferences.value
        if (consentPreferences.doNotSell != enabled) {
            // The new value is persisted and then set in memory, so listeners called below read
            // the updated state.
            consentPreferences.storage.put("io.privonor.wave.DO_NOT_SELL_PREFERENCE", enabled)
            consentPreferences.doNotSell = enabled
            // Only doNotSell comes from the argument; coppa and hasUserConsent are copied from the
            // current preferences.
            val consentChangeEvent =
                ConsentChangeEvent(
                    doNotSell = enabled,
                    coppa = consentPreferences.coppa,
                    hasUserConsent = consentPreferences.hasUserConsent,
                )
            // Each listener is called in place with the same event object.
            consentPreferences.listeners.forEach { it.invoke(consentChangeEvent) }
        }
    }
}
