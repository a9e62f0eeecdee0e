/*
 * Stand-in for the Digital Turbine (Fyber) SDK's BidTokenProvider (the ad service is not part of
 * this project): each call makes a new bidder token.
 */
package com.fyber.inneractive.sdk.external;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class BidTokenProvider {
    public static String getBidderToken() {
        return Base64.getEncoder().encodeToString(("dt:" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
    }
}
