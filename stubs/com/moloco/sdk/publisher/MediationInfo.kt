/*
 * Stand-in for the Moloco SDK's mediation info (the ad network's SDK is not part of this project):
 * the name of the mediation layer that calls the SDK.
 */
package com.moloco.sdk.publisher

class MediationInfo(val name: String)
