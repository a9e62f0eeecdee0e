package io.privonor.wave.mediation.adapter

/**
 * [Adapter] privacy preference listener.
 * Subscribe on privacy preference configuration changes.
 * */
fun interface AdapterPrivacyPreferenceListener {

    /**
     * Privacy preference changed callback.
     *
     * @param preference updated [AdapterPrivacyPreference].
     * */
    fun onPrivacyPreferenceChange(preference: AdapterPrivacyPreference)
}
