package com.moloco.sdk.adapters

/**
 * Moloco Ad request parameters.
 *
 * @property adUnitId Moloco Ad Unit ID
 * @property bidFloor Minimum bid floor
 */
public data class MolocoAdRequestParams(
    val adUnitId: String,
    val bidFloor: Double,
)
