/*
 * Stand-in for the Vungle (Liftoff) SDK's VungleAds (the ad service is not part of this project).
 * getBiddingToken makes a new token for the app's package on the main thread, and fails without a
 * context.
 */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class VungleAds {
    public static void getBiddingToken(Context context, BidTokenCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null) {
            main.post(() -> callback.onBidTokenError("No context: the SDK is not initialized"));
            return;
        }
        String token = Base64.getEncoder().encodeToString((context.getPackageName() + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        main.post(() -> callback.onBidTokenCollected(token));
    }
}
