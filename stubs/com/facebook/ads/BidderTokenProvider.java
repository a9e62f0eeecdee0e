/*
 * Stand-in for the Meta Audience Network SDK's BidderTokenProvider (the ad service is not part of
 * this project): each call makes a new bidder token for the app's package.
 */
package com.facebook.ads;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return Base64.getEncoder().encodeToString((context.getPackageName() + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
    }
}
