/*
 * Stand-in for the RenlaRix SDK's bidding token provider (the RenlaRix ad service is not part of
 * this project): the token is made from the partner and the app's package name.
 */
package com.renlarix.sdk.internal;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class RenlaRixBiddingTokenProvider {
    private RenlaRixBiddingTokenProvider() {}

    public static void getToken(RenlaRixBiddingTokenRequest request, Context context, TokenGeneratorListener listener) {
        if (context == null) {
            listener.onTokenGenerationFailed("no context");
            return;
        }
        String payload = "partner=" + request.partner + ";app=" + context.getPackageName();
        listener.onTokenGenerated(Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE));
    }
}
