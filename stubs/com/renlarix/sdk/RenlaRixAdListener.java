/* Stand-in for the RenlaRix SDK's ad listener (the RenlaRix ad service is not part of this project). */
package com.renlarix.sdk;

public interface RenlaRixAdListener {
    void onAdLoaded();

    void onAdNotFilled();

    void onAdRendered();

    void onAdClicked();

    void onAdClosed();

    void onAdError(String message);
}
