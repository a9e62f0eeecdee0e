/* Stand-in for the Smaato SDK's interstitial errors (the Smaato ad service is not part of this project). */
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    NETWORK_ERROR, NO_AD_AVAILABLE, INTERNAL_ERROR, CACHE_LIMIT_REACHED, INVALID_REQUEST, AD_UNLOADED, CREATIVE_RESOURCE_EXPIRED
}
