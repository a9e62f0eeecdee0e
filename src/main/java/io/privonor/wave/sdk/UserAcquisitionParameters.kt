/*
 * Holds optional user acquisition details. Every field defaults to null.
 */
package io.privonor.wave.sdk

import java.util.Date

/**
 * User Acquisition Parameters.
 */
public data class UserAcquisitionParameters @JvmOverloads constructor(
    val network: String? = null,
    val channel: String? = null,
    val subId: String? = null,
    val installedAt: Date? = null,
) {
    /**
     * A null installedAt gives 0L, so zero means no install date.
     */
    internal val installedAtMilli = installedAt?.time ?: 0L
}
