/*
 * Stand-in for the Vungle (Liftoff) SDK's entry point (the ad network is not part of this project):
 * the first-party data that it would send with its requests.
 */
package com.vungle.ads;

import java.util.HashMap;
import java.util.Map;

public class VungleAds {
    public static final FirstPartyData firstPartyData = new FirstPartyData();

    public static final class FirstPartyData {
        private final Map<String, String> customData = new HashMap<>();
        private Revenue revenue = new Revenue();

        public Map<String, String> getCustomData() {
            return customData;
        }

        public Revenue getRevenue() {
            return revenue;
        }

        public void clearAll() {
            customData.clear();
            revenue = new Revenue();
        }
    }

    public static final class Revenue {
        private Float last30DaysUserPltvUsd;

        public void setLast30DaysUserPltvUsd(float value) {
            last30DaysUserPltvUsd = value;
        }

        public Float getLast30DaysUserPltvUsd() {
            return last30DaysUserPltvUsd;
        }
    }
}
