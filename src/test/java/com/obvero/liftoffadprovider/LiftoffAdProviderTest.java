/*
 * Checks the Liftoff interstitial's bidding flow. requestBiddingToken reports OnTokenCollected
 * with the ad unit id and a non-empty token. The token is then sent back inside a bid payload, and
 * the unit loads and shows. Showing produces click and hide events and a revenue-paid notification
 * whose revenue is -1. When UnityPlayer has no current context, token collection reports
 * OnTokenFailedToCollect with a non-empty error message instead.
 */
package com.obvero.liftoffadprovider;

import static com.obvero.adprovider.AdHost.actions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obvero.adprovider.AdHost;
import com.obvero.adprovider.AdUnit;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiftoffAdProviderTest {
    @Test
    public void interstitialBidsWithTheTokenFromTheCallback() throws Exception {
        LiftoffAdProvider provider = new LiftoffAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("INTERSTITIAL-1");

        // Token collection reports through the same host event stream as loads, tagged with the ad
        // unit id so the game can match it.
        unit.requestBiddingToken();
        JSONObject token = host.events().get(0);
        assertEquals("OnTokenCollected", token.getString("action"));
        assertEquals("INTERSTITIAL-1", token.getString("adUnitId"));
        assertFalse(token.getString("token").isEmpty());

        // The bid payload is built from the collected token with a "payload:" prefix. The false
        // flag is passed as it stands.
        unit.requestWithBidPayload("payload:" + token.getString("token"), false);
        JSONObject loaded = host.events().get(0);
        assertEquals("OnInterstitialLoadedEvent", loaded.getString("action"));
        assertEquals("liftoff", loaded.getString("networkName"));
        assertFalse(loaded.getString("creativeId").isEmpty());

        unit.show();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        // On this bid-payload path the paid notification carries -1 as its revenue, not a price
        // derived from a floor.
        assertEquals(-1, host.notified.get(0).getDouble("revenue"), 0);
    }

    @Test
    public void aTokenErrorReachesTheGame() throws Exception {
        LiftoffAdProvider provider = new LiftoffAdProvider();
        AdHost host = new AdHost(provider);
        // Clearing the shared static context is what makes the token request fail below.
        UnityPlayer.currentContext = null;
        provider.getInterstitialAdUnit("INTERSTITIAL-1").requestBiddingToken();
        JSONObject failed = host.events().get(0);
        assertEquals("OnTokenFailedToCollect", failed.getString("action"));
        assertEquals("INTERSTITIAL-1", failed.getString("adUnitId"));
        assertFalse(failed.getString("errorMessage").isEmpty());
    }
}
