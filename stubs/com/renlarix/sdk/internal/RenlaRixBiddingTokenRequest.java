/*
 * Stand-in for the RenlaRix SDK's bidding token request (the RenlaRix ad service is not part of
 * this project). The SDK's class is Kotlin; its companion's factory is reached from Java as
 * RenlaRixBiddingTokenRequest.Companion.forPartner(...).
 */
package com.renlarix.sdk.internal;

import com.renlarix.sdk.internal.bidding.Partner;
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

public final class RenlaRixBiddingTokenRequest {
    public static final Companion Companion = new Companion();

    final Partner partner;
    final RenlaRixPrivacyPreferences privacyPreferences;

    private RenlaRixBiddingTokenRequest(Partner partner, RenlaRixPrivacyPreferences privacyPreferences) {
        this.partner = partner;
        this.privacyPreferences = privacyPreferences;
    }

    public static final class Companion {
        private Companion() {}

        public RenlaRixBiddingTokenRequest forPartner(Partner partner, RenlaRixPrivacyPreferences privacyPreferences) {
            return new RenlaRixBiddingTokenRequest(partner, privacyPreferences);
        }
    }
}
