/*
 * Full-screen content callback of a loaded Google ad on the new protocol. The load callback that
 * owns the ad hands itself in with its kind: 4 for an interstitial, 5 for a rewarded video. Clicks,
 * closes and display failures go to the unit's provider; a closed ad is dropped from the unit, so
 * it counts as expired until the next load. Shown and impression raise no event, as in the old
 * providers. The reward comes through the unit's own show listener.
 */
package fullscreen;

import ads.google.callbacks.GoogleInterstitialLoadCallback;
import ads.google.callbacks.GoogleRewardedLoadCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.obvero.googleadprovider.GoogleInterstitialAdUnit;
import com.obvero.googleadprovider.GoogleRewardedVideoAdUnit;
import com.obvero.logging.TDSLog;

public final class FullScreenCallbackDispatcher extends FullScreenContentCallback {
    private final Object owner;
    private final int kind;

    public FullScreenCallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private GoogleInterstitialAdUnit interstitial() {
        return ((GoogleInterstitialLoadCallback) owner).unit;
    }

    private GoogleRewardedVideoAdUnit rewarded() {
        return ((GoogleRewardedLoadCallback) owner).unit;
    }

    @Override
    public void onAdClicked() {
        TDSLog.info("[TDSSDK][Ads][Google] Ad click");
        if (kind == 4) {
            GoogleInterstitialAdUnit.getAdProvider(interstitial()).sendInterstitialClicked(interstitial());
        } else if (kind == 5) {
            GoogleRewardedVideoAdUnit.getAdProvider(rewarded()).sendRewardedVideoClicked(rewarded());
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        TDSLog.info("[TDSSDK][Ads][Google] Ad closed");
        if (kind == 4) {
            GoogleInterstitialAdUnit.getAdProvider(interstitial()).sendInterstitialClosed(interstitial());
            GoogleInterstitialAdUnit.setInterstitialAd(interstitial(), null);
        } else if (kind == 5) {
            GoogleRewardedVideoAdUnit.getAdProvider(rewarded()).sendRewardedVideoClosed(rewarded());
            GoogleRewardedVideoAdUnit.setRewardedVideoAd(rewarded(), null);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        TDSLog.info("[TDSSDK][Ads][Google] Ad failed to display");
        if (kind == 4) {
            GoogleInterstitialAdUnit.getAdProvider(interstitial()).sendInterstitialFailedToDisplay(interstitial(), adError.getMessage());
        } else if (kind == 5) {
            GoogleRewardedVideoAdUnit.getAdProvider(rewarded()).sendRewardedVideoFailedToDisplay(rewarded(), adError.getMessage());
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdImpression() {}
}
