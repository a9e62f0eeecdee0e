/* Stand-in for the RenlaRix SDK's privacy preferences (the RenlaRix ad service is not part of this project): the defaults, nothing set. */
package com.renlarix.sdk.privacy;

public final class RenlaRixPrivacyPreferences {
    private RenlaRixPrivacyPreferences() {}

    public static final class Builder {
        public RenlaRixPrivacyPreferences build() {
            return new RenlaRixPrivacyPreferences();
        }
    }
}
