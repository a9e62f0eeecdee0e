/*
 * Drives the InMobi interstitial unit through an AdHost and checks the JSON events it reports. A
 * floor-priced request loads an ad whose revenue is the CPM floor per single impression. Showing
 * it sends click and hide events to the game and one revenue-paid notification to the host's
 * notified list. A second show of the same unit fails as expired. A placement id that is not
 * numeric fails at request time and leaves the unit expired.
 */
package com.obvero.inmobiadprovider;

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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdProviderTest {
    @Test
    public void interstitialBidsTheFloorAndPaysAtTheImpression() throws Exception {
        InMobiAdProvider provider = new InMobiAdProvider();
        AdHost host = new AdHost(provider);
        // The provider reports itself initialized as soon as an AdHost has been built around it,
        // with no separate init call.
        assertTrue(provider.isInitialized());
        AdUnit unit = provider.getInterstitialAdUnit("1719876543210");

        // CPM is the price per thousand impressions, so a 1.8 floor gives 1.8 / 1000 = 0.0018 as
        // the revenue asserted below.
        unit.requestWithCpmFloor(1.8f, false);
        JSONObject loaded = host.events().get(0);
        assertEquals("OnInterstitialLoadedEvent", loaded.getString("action"));
        assertEquals("inmobi", loaded.getString("networkName"));
        assertFalse(loaded.getString("creativeId").isEmpty());
        assertEquals(0.0018, loaded.getDouble("revenue"), 1e-9);

        // host.events() returns only the events since its previous call: the exact list below no
        // longer holds the loaded event.
        unit.show();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        assertEquals(0.0018, host.notified.get(0).getDouble("revenue"), 1e-9);

        // The shown ad is spent, so a second show without a new request fails with code -1. Error
        // messages use the (code="…", message="…") form.
        unit.show();
        assertEquals("(code=\"-1\", message=\"Ad was expired\")", host.events().get(0).getString("errorMessage"));
    }

    @Test
    public void aNonNumericPlacementFailsWithoutLoading() throws Exception {
        InMobiAdProvider provider = new InMobiAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("main");
        unit.requestWithCpmFloor(1f, false);
        JSONObject failed = host.events().get(0);
        assertEquals("OnInterstitialLoadFailedEvent", failed.getString("action"));
        assertEquals("(code=\"-1\", message=\"Given ad unit id: \"main\" was not in the correct format\")", failed.getString("errorMessage"));
        // A failed load leaves the unit in the same expired state as a shown one.
        assertTrue(unit.isExpired());
    }
}
