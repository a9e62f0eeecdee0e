/*
 * Changes the user consent flag and notifies consent listeners, skipping everything when the flag
 * already equals the requested value.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.internal.ConsentChangeEvent

class SetHasUserConsentAction(
    private val serviceLocator: ServiceLocator,
    private val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        val consentPreferences = serviceLocator.consentPreferences.value
        // For example, passing true while hasUserConsent is already true writes nothing and sends
        // no event.
        if (consentPreferences.hasUserConsent != enabled) {
            consentPreferences.storage.put("io.privonor.wave.HAS_USER_CONSENT_PREFERENCE", enabled)
            // The in-memory flag is set only after the storage write, so both hold the new value
            // before listeners run.
            consentPreferences.hasUserConsent = enabled
            // The event pairs the new consent value with the current doNotSell and coppa flags.
            val consentChangeEvent =
                ConsentChangeEvent(
                    doNotSell = consentPreferences.doNotSell,
                    coppa = consentPreferences.coppa,
                    hasUserConsent = enabled,
                )
            consentPreferences.listeners.forEach { it.invoke(consentChangeEvent) }
        }
    }
}
