package io.privonor.wave.mediation.adapter

/**
 * The adapter privacy preferences based on the consumer's privacy configuration.
 *
 * @param doNotSell If not null, indicates explicitly consumer opt-in or opt-out identification to the adapter.
 * @param coppa If not null, indicates explicitly the child directed setting the consumer has opted into.
 * @param hasUserConsent If not null, indicates explicitly GDPR user consent, if any.
 */
data class AdapterPrivacyPreference(
    val doNotSell: Boolean? = null,
    val coppa: Boolean? = null,
    val hasUserConsent: Boolean? = null
)
