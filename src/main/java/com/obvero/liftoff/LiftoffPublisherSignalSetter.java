/*
 * Sets Liftoff first-party publisher signals through the Vungle SDK's shared firstPartyData and
 * logs each change verbosely. Callers get the instance from SignalSetterHolder.
 */
package com.obvero.liftoff;

import com.obvero.logging.TDSLog;
import com.vungle.ads.VungleAds;

import singleton.SignalSetterHolder;

public class LiftoffPublisherSignalSetter {
    public static LiftoffPublisherSignalSetter getInstance() {
        return SignalSetterHolder.INSTANCE;
    }

    private void log(final String message) {
        TDSLog.verbose("[TDSSDK][Ads][Signals][Liftoff] " + message);
    }

    public void clearAll() {
        log("Cleared all publisher signals");

        VungleAds.firstPartyData.clearAll();
    }

    public void setCustomData(final String key, final String value) {
        log("Set \"" + key + "\": \"" + value + "\"");

        VungleAds.firstPartyData.getCustomData().put(key, value);
    }

    public void setLast30DaysUserPltvUsd(final double plt) {
        log("Set \"30DaysPLTV\": \"" + plt + "\"");

        // The value is narrowed to float, so a number such as 12.3456789 keeps only about seven
        // significant digits.
        VungleAds.firstPartyData.getRevenue().setLast30DaysUserPltvUsd((float)plt);
    }
}
