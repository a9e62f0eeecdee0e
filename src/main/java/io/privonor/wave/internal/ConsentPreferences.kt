/*
 * Each flag is read from storage once, when the object is built; after that the set methods keep
 * storage and the field in step.
 */
package io.privonor.wave.internal

import io.privonor.wave.repo.SharedPref

/**
 * The privacy flags, persisted; a change is announced to the listeners (the mediation adapters).
 * The setters' JVM names differ from the properties' setters.
 */
class ConsentPreferences(val storage: SharedPref) {
    var coppa: Boolean = storage.preferences().getBoolean(COPPA, false)
    var doNotSell: Boolean = storage.preferences().getBoolean(DO_NOT_SELL, false)
    var hasUserConsent: Boolean = storage.preferences().getBoolean(HAS_USER_CONSENT, false)
    /**
     * Assigning coppa, doNotSell or hasUserConsent directly changes only the field, with no
     * storage write and no event.
     */
    val listeners: MutableList<(ConsentChangeEvent) -> Unit> = mutableListOf()

    @JvmName("changeCoppa")
    fun setCoppa(value: Boolean) {
        // A value equal to the current one writes nothing and notifies no one.
        if (coppa != value) {
            storage.put(COPPA, value)
            coppa = value
            notifyListeners()
        }
    }

    @JvmName("changeDoNotSell")
    fun setDoNotSell(value: Boolean) {
        if (doNotSell != value) {
            storage.put(DO_NOT_SELL, value)
            doNotSell = value
            notifyListeners()
        }
    }

    @JvmName("changeHasUserConsent")
    fun setHasUserConsent(value: Boolean) {
        if (hasUserConsent != value) {
            storage.put(HAS_USER_CONSENT, value)
            hasUserConsent = value
            notifyListeners()
        }
    }

    /**
     * Each event carries all three current flags, not just the changed one; listeners run on the
     * caller's thread, in list order.
     */
    private fun notifyListeners() {
        val event = ConsentChangeEvent(doNotSell = doNotSell, coppa = coppa, hasUserConsent = hasUserConsent)
        listeners.forEach { it.invoke(event) }
    }

    private companion object {
        const val COPPA = "io.privonor.wave.COPPA_PREFERENCE"
        const val DO_NOT_SELL = "io.privonor.wave.DO_NOT_SELL_PREFERENCE"
        const val HAS_USER_CONSENT = "io.privonor.wave.HAS_USER_CONSENT_PREFERENCE"
    }
}
