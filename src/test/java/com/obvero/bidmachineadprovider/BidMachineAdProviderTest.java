/*
 * Drives a BidMachine interstitial unit through the ad provider protocol and checks the events
 * sent to the Ads game object and to the revenue receiver. A fresh unit counts as expired. A
 * request with a CPM floor loads an ad priced at that floor, and showing it reports click and
 * hide, pays revenue once and drops the ad. The second case covers expiry by age and the failure
 * caused by a floor that is not positive.
 */
package com.obvero.bidmachineadprovider;

import static com.obvero.adprovider.AdHost.actions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvero.adprovider.AdHost;
import com.obvero.adprovider.AdUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BidMachineAdProviderTest {
    @Test
    public void interstitialWinsAtTheFloorAndPaysAtTheImpression() throws Exception {
        BidMachineAdProvider provider = new BidMachineAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("bm_main");
        assertTrue(unit.isExpired());

        unit.requestWithCpmFloor(3.2f, false);
        JSONObject loaded = host.events().get(0);
        assertEquals("OnInterstitialLoadedEvent", loaded.getString("action"));
        assertEquals("bm_main", loaded.getString("adUnitId"));
        assertEquals("bidmachine", loaded.getString("networkName"));
        assertFalse(loaded.getString("creativeId").isEmpty());
        // Revenue is the floor per thousand impressions: 3.2 / 1000 = 0.0032.
        assertEquals(0.0032, loaded.getDouble("revenue"), 1e-6);
        assertFalse(unit.isExpired());

        unit.show();
        List<JSONObject> shown = host.events();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(shown));
        assertEquals(loaded.getString("creativeId"), shown.get(1).getString("creativeId"));
        // The receiver holds just this one entry, so no revenue was notified at load; it is paid
        // at the impression.
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        assertEquals(0.0032, host.notified.get(0).getDouble("revenue"), 1e-6);
        assertTrue(unit.isExpired());

        // Showing again after the ad was consumed fails with its own message, distinct from the
        // expired and never-loaded cases below.
        unit.show();
        assertEquals("Ad cannot be shown", host.events().get(0).getString("errorMessage"));
    }

    @Test
    public void anAdExpiresWithAgeAndAFloorThatIsNotPositiveFailsAndDropsIt() throws Exception {
        BidMachineAdProvider provider = new BidMachineAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("bm_main");
        unit.requestWithCpmFloor(2f, false);
        host.events();
        // Advancing the shadow clock by 61 minutes ages the loaded ad past its lifetime without
        // real waiting.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
        assertTrue(unit.isExpired());
        unit.show();
        assertEquals("Ad expired", host.events().get(0).getString("errorMessage"));

        // A zero floor is rejected with a load failure, and the expired ad is gone as well, so the
        // next show reports a missing load.
        unit.requestWithCpmFloor(0f, false);
        JSONObject failed = host.events().get(0);
        assertEquals("OnInterstitialLoadFailedEvent", failed.getString("action"));
        assertEquals("Cpm floor must be positive, but was 0.0", failed.getString("errorMessage"));
        assertTrue(unit.isExpired());
        unit.show();
        assertEquals("Load was not called, requested ad was missing", host.events().get(0).getString("errorMessage"));
    }
}
