package io.privonor.wave.internal

/** The privacy flags after one of them changed. */
data class ConsentChangeEvent(
    val doNotSell: Boolean,
    val coppa: Boolean,
    val hasUserConsent: Boolean,
)
