package io.privonor.wave.mediation.adapter

import io.privonor.wave.ad.AdType

/**
 * Base [Adapter] class.
 * All different ad formats specific adapter have to derive from it.
 * */
sealed class Adapter {

    /**
     * Returns provided ad type by this adapter.
     * */
    abstract val type: AdType

    /**
     * Returns ad availability status for given placement id.
     *
     * @param placementId Placement id.
     *
     * @return ad availability status.
     * */
    abstract fun isAdAvailable(placementId: String): Boolean
}
