/*
 * Keeps the privacy listeners of initialized adapters and, once initialize has hooked it into
 * ConsentPreferences, forwards each consent change to all of them as an AdapterPrivacyPreference.
 */
package io.privonor.wave.mediation

import io.privonor.wave.internal.ConsentChangeEvent
import io.privonor.wave.internal.ConsentPreferences
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreference
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreferenceListener

internal class MediationPrivacyPreferenceNotifier(
    private val privacyPreferenceProvider: ConsentPreferences,
) {

    private val listeners = mutableSetOf<AdapterPrivacyPreferenceListener>()

    private fun notifyListeners(preference: ConsentChangeEvent) {
        listeners.forEach {
            // A new AdapterPrivacyPreference is built for each listener from the same event.
            it.onPrivacyPreferenceChange(preference.toAdapterPrivacyPreference())
        }
    }

    private fun ConsentChangeEvent.toAdapterPrivacyPreference() = AdapterPrivacyPreference(
        hasUserConsent = hasUserConsent,
        coppa = coppa,
        doNotSell = doNotSell
    )

    fun initialize() {
        privacyPreferenceProvider.listeners.add(::notifyListeners)
    }

    fun registerListener(listener: AdapterPrivacyPreferenceListener) {
        // The listeners field is a set, so adding an equal listener again does not double its
        // notifications.
        listeners.add(listener)
    }
}
