/*
 * Paid-event listener of a loaded Google ad on the new protocol. The load callback that owns the
 * ad hands itself in with its kind: 22 for an interstitial, 23 for a rewarded video. Each paid
 * event puts the reported value on the unit and sends the unit's revenue-paid event.
 */
package dispatch;

import ads.google.callbacks.GoogleInterstitialLoadCallback;
import ads.google.callbacks.GoogleRewardedLoadCallback;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.obvero.googleadprovider.GoogleInterstitialAdUnit;
import com.obvero.googleadprovider.GoogleRewardedVideoAdUnit;
import com.obvero.logging.TDSLog;

public final class PaidEventCallback implements OnPaidEventListener {
    private final Object owner;
    private final int kind;

    public PaidEventCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        TDSLog.info("[TDSSDK][Ads][Google] Paid " + adValue.getValueMicros() + " currencyCode " + adValue.getCurrencyCode() + " precision " + adValue.getPrecisionType());
        // Micros to currency units: 2500 micros gives 0.0025.
        float revenue = adValue.getValueMicros() / 1000000.0f;
        switch (kind) {
            case 22: {
                GoogleInterstitialAdUnit unit = ((GoogleInterstitialLoadCallback) owner).unit;
                unit.revenue = revenue;
                GoogleInterstitialAdUnit.getAdProvider(unit).sendInterstitialRevenuePaid(unit);
                break;
            }
            case 23: {
                GoogleRewardedVideoAdUnit unit = ((GoogleRewardedLoadCallback) owner).unit;
                unit.revenue = revenue;
                GoogleRewardedVideoAdUnit.getAdProvider(unit).sendRewardedVideoRevenuePaid(unit);
                break;
            }
        }
    }
}
