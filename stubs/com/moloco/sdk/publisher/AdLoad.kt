/*
 * Stand-in for the Moloco SDK's loadable ad and its load listener (the ad network's SDK is not
 * part of this project). Ads are loaded through the com.moloco.sdk.adapter.loadAd extension.
 */
package com.moloco.sdk.publisher

interface AdLoad {
    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)
        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}
