/* Stand-in for the Smaato SDK's rewarded errors (the Smaato ad service is not part of this project). */
package com.smaato.sdk.rewarded;

public enum RewardedError {
    NETWORK_ERROR, NO_AD_AVAILABLE, INTERNAL_ERROR, CACHE_LIMIT_REACHED, INVALID_REQUEST, CREATIVE_RESOURCE_EXPIRED
}
