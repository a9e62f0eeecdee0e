/*
 * Checks that the LiftoffPublisherSignalSetter singleton writes custom key/value data and a 30-day
 * predicted user value straight into the Vungle SDK's static first-party data. clearAll then
 * empties the custom map and sets that value to null.
 */
package com.obvero.liftoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vungle.ads.VungleAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiftoffPublisherSignalSetterTest {
    @Test
    public void customDataAndPltvReachTheSdkUntilCleared() {
        LiftoffPublisherSignalSetter signals = LiftoffPublisherSignalSetter.getInstance();
        signals.setCustomData("cohort", "puzzlers");
        signals.setLast30DaysUserPltvUsd(3.25);
        assertEquals(Map.of("cohort", "puzzlers"), VungleAds.firstPartyData.getCustomData());
        // The SDK holds the value as a float. 3.25 is exact in binary, so the delta can be zero.
        assertEquals(3.25f, VungleAds.firstPartyData.getRevenue().getLast30DaysUserPltvUsd(), 0f);

        // Clearing resets both signals at once: the custom map becomes empty, not null, while the
        // revenue value becomes null.
        signals.clearAll();
        assertEquals(Map.of(), VungleAds.firstPartyData.getCustomData());
        assertNull(VungleAds.firstPartyData.getRevenue().getLast30DaysUserPltvUsd());
    }
}
