/*
 * Runs a Digital Turbine interstitial through the bidding flow. The unit first collects a bidding
 * token, sent to the Ads game object. That token is wrapped into a JSON bid payload for the load,
 * and showing the ad reports click and hide, then pays revenue naming the network and a creative.
 * The second case shows that an empty payload fails the load with a NO_FILL error and that a later
 * show fails to display.
 */
package com.obvero.digitalturbineadprovider;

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
public class DigitalTurbineAdProviderTest {
    @Test
    public void interstitialBidsWithTheTokenAndReportsTheCreativeAtTheImpression() throws Exception {
        DigitalTurbineAdProvider provider = new DigitalTurbineAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("1784021");

        unit.requestBiddingToken();
        JSONObject token = host.events().get(0);
        assertEquals("OnTokenCollected", token.getString("action"));
        assertEquals("1784021", token.getString("adUnitId"));
        assertFalse(token.getString("token").isEmpty());

        // The bid payload is a JSON object whose token field carries the value collected above.
        unit.requestWithBidPayload("{\"token\":\"" + token.getString("token") + "\"}", false);
        assertEquals(List.of("OnInterstitialLoadedEvent"), actions(host.events()));
        assertFalse(unit.isExpired());

        unit.show();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        assertEquals("digitalturbine", host.notified.get(0).getString("networkName"));
        assertFalse(host.notified.get(0).getString("creativeId").isEmpty());
        // The impression consumes the ad, so the unit reads as expired again.
        assertTrue(unit.isExpired());
    }

    @Test
    public void anEmptyPayloadFailsToLoad() throws Exception {
        DigitalTurbineAdProvider provider = new DigitalTurbineAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("1784021");
        // An empty string is not accepted as a payload; the load reports a failure event instead
        // of throwing.
        unit.requestWithBidPayload("", false);
        JSONObject failed = host.events().get(0);
        assertEquals("OnInterstitialLoadFailedEvent", failed.getString("action"));
        assertEquals("(code=\"0\", message=\"NO_FILL\")", failed.getString("errorMessage"));
        unit.show();
        assertEquals("OnInterstitialAdFailedToDisplayEvent", host.events().get(0).getString("action"));
    }
}
