/*
 * Stand-in for the Moloco SDK's initialization result (the ad network's SDK is not part of this
 * project).
 */
package com.moloco.sdk.publisher

enum class Initialization {
    SUCCESS,
    FAILURE
}
