/*
 * Checks the Moloco interstitial through a shared host and provider. The unit helper sets the
 * simulated network state and configures the provider with a settings JSON and a callback that
 * parses each notified payload into host.notified. It then returns the interstitial unit for one
 * placement. A request initializes the adapter and loads an ad priced at the CPM floor per
 * impression. Showing it produces click, hide and revenue-paid events and marks the unit expired.
 * A missing app key or an offline network makes the request fail instead.
 */
package com.obvero.molocoadprovider;

import static com.obvero.adprovider.AdHost.actions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.adapters.MolocoRecorder;
import com.obvero.adprovider.AdHost;
import com.obvero.adprovider.AdUnit;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MolocoAdProviderTest {
    /**
     * The host is built without a provider because configure wires the notification callback by
     * hand.
     */
    private final AdHost host = new AdHost();
    private final MolocoAdProvider provider = new MolocoAdProvider();

    /**
     * MolocoRecorder.network must run before configure so that the adapter sees the chosen online
     * state when it initializes.
     */
    private AdUnit unit(String settings, boolean online) {
        MolocoRecorder.network(UnityPlayer.currentContext, online);
        provider.configure("Ads", payload -> {
            try {
                // Each payload is parsed as JSON. Malformed text becomes an AssertionError so the
                // test fails at the point of notification.
                host.notified.add(new JSONObject(payload));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }, settings);
        return provider.getInterstitialAdUnit("xpromo-main");
    }

    @Test
    public void interstitialInitializesTheAdapterLoadsAndPaysAtTheImpression() throws Exception {
        AdUnit unit = unit("{\"appKey\":\"woodoku-key\"}", true);
        unit.requestWithCpmFloor(2f, false);
        JSONObject loaded = host.events().get(0);
        assertEquals("OnInterstitialLoadedEvent", loaded.getString("action"));
        assertEquals("moloco", loaded.getString("networkName"));
        // The creative id is "cross_promo-interstitial-" followed by the placement id given to
        // getInterstitialAdUnit.
        assertEquals("cross_promo-interstitial-xpromo-main", loaded.getString("creativeId"));
        // A floor of 2 per thousand impressions gives 2 / 1000 = 0.002.
        assertEquals(0.002, loaded.getDouble("revenue"), 1e-9);
        assertFalse(unit.isExpired());

        unit.show();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        assertEquals(0.002, host.notified.get(0).getDouble("revenue"), 1e-9);
        // A shown ad leaves the unit expired until the next request.
        assertTrue(unit.isExpired());

        // The same unit can be requested again after showing, and the floor is read on each
        // request: 3 / 1000 = 0.003.
        unit.requestWithCpmFloor(3f, false);
        assertEquals(0.003, host.events().get(0).getDouble("revenue"), 1e-9);
    }

    @Test
    public void requestsFailWithoutAnAppKeyOrANetwork() throws Exception {
        // Settings without "appKey" stop initialization before any network use.
        unit("{}", true).requestWithCpmFloor(1f, false);
        assertEquals("(code=\"-1\", message=\"Adapter will not initialize, app key was empty\")",
                host.events().get(0).getString("errorMessage"));

        // With a valid key but the network marked offline, initialization itself fails and the
        // load reports that failure.
        unit("{\"appKey\":\"woodoku-key\"}", false).requestWithCpmFloor(1f, false);
        JSONObject failed = host.events().get(0);
        assertEquals("OnInterstitialLoadFailedEvent", failed.getString("action"));
        assertEquals("(code=\"-1\", message=\"Adapter failed to initialize\")", failed.getString("errorMessage"));
    }
}
