/*
 * Stand-in for the Moloco SDK's initialization listener (the ad network's SDK is not part of this
 * project).
 */
package com.moloco.sdk.publisher

interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}
