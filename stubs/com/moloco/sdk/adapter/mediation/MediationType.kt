/*
 * Stand-in for the Moloco SDK's mediation type (the ad network's SDK is not part of this project).
 */
package com.moloco.sdk.adapter.mediation

enum class MediationType {
    CROSS_PROMO
}
