/*
 * Stand-in for the Vungle (Liftoff) SDK's entry point (the ad network is not part of this project).
 * getBiddingToken makes a new token for the app's package on the main thread, and fails without a
 * context; firstPartyData keeps the first-party data that the SDK would send with its requests.
 */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VungleAds {
    public static final FirstPartyData firstPartyData = new FirstPartyData();

    public static void getBiddingToken(Context context, BidTokenCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null) {
            main.post(() -> callback.onBidTokenError("No context: the SDK is not initialized"));
            return;
        }
        String token = Base64.getEncoder().encodeToString((context.getPackageName() + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        main.post(() -> callback.onBidTokenCollected(token));
    }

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
