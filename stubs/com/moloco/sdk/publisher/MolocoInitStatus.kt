/*
 * Stand-in for the Moloco SDK's initialization status (the ad network's SDK is not part of this
 * project).
 */
package com.moloco.sdk.publisher

class MolocoInitStatus(val initialization: Initialization, val description: String)
