/* Stand-in for the RenlaRix SDK's bidding token listener (the RenlaRix ad service is not part of this project). */
package com.renlarix.sdk.internal;

public interface TokenGeneratorListener {
    void onTokenGenerated(String token);

    void onTokenGenerationFailed(String error);
}
