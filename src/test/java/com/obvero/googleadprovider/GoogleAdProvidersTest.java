/*
 * Covers both Google ad protocols. The newer one goes through GoogleAdProvider units configured by
 * AdHost, which send events to the Ads game object and revenue to the receiver. The older one uses
 * singleton providers keyed by ad unit id, which send their events, revenue included, to one
 * callback game object. Each case loads with a CPM floor, then checks event order, revenue derived
 * from the floor, and what a repeat show or an empty id reports.
 */
package com.obvero.googleadprovider;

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
public class GoogleAdProvidersTest {
    /**
     * Game object that receives the older providers' events, checked by AdHost.events for each
     * message.
     */
    private static final String OLD = "ObveroGoogleAdProviderCallbacks";

    @Test
    public void interstitialUnitLoadsShowsAndPaysThenExpires() throws Exception {
        GoogleAdProvider provider = new GoogleAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("ca-app-pub-1/10");
        assertTrue(unit.isExpired());

        unit.requestWithCpmFloor(2.5f, false);
        JSONObject loaded = host.events().get(0);
        assertEquals("OnInterstitialLoadedEvent", loaded.getString("action"));
        assertEquals("ca-app-pub-1/10", loaded.getString("adUnitId"));
        assertEquals("Google AdMob", loaded.getString("networkName"));
        assertFalse(loaded.getString("creativeId").isEmpty());
        // Revenue is floor / 1000: 2.5 gives 0.0025.
        assertEquals(0.0025, loaded.getDouble("revenue"), 1e-6);
        assertFalse(unit.isExpired());

        unit.show();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        assertEquals(0.0025, host.notified.get(0).getDouble("revenue"), 1e-9);

        // A closed ad is dropped; an ad loaded more than an hour ago is expired too.
        assertTrue(unit.isExpired());
        unit.show();
        JSONObject failed = host.events().get(0);
        assertEquals("OnInterstitialAdFailedToDisplayEvent", failed.getString("action"));
        assertEquals("Ad was expired", failed.getString("errorMessage"));
        unit.requestWithCpmFloor(1f, false);
        host.events();
        // Instead of advancing a clock, the load time is set to one hour and one millisecond ago,
        // which already counts as expired.
        GoogleInterstitialAdUnit.setLoadedAtMs((GoogleInterstitialAdUnit) unit, System.currentTimeMillis() - 3_600_001L);
        assertTrue(unit.isExpired());
    }

    @Test
    public void rewardedUnitGrantsTheReward() throws Exception {
        GoogleAdProvider provider = new GoogleAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getRewardedVideoAdUnit("ca-app-pub-1/20");

        unit.requestWithCpmFloor(4f, false);
        assertEquals(List.of("OnRewardedAdLoadedEvent"), actions(host.events()));
        unit.show();
        assertEquals(List.of("OnRewardedAdReceivedRewardEvent", "OnRewardedAdClickedEvent", "OnRewardedAdHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnRewardedAdRevenuePaidEvent"), actions(host.notified));
        // The rewarded floor of 4 gives 4 / 1000 = 0.004 of revenue at the impression.
        assertEquals(0.004, host.notified.get(0).getDouble("revenue"), 1e-9);
    }

    @Test
    public void newProtocolReportsALoadFailure() throws Exception {
        GoogleAdProvider provider = new GoogleAdProvider();
        AdHost host = new AdHost(provider);
        // An empty ad unit id makes the load fail, and no revenue reaches the receiver.
        provider.getRewardedVideoAdUnit("").requestWithCpmFloor(1f, false);
        JSONObject failed = host.events().get(0);
        assertEquals("OnRewardedAdLoadFailedEvent", failed.getString("action"));
        assertFalse(failed.getString("errorMessage").isEmpty());
        assertTrue(host.notified.isEmpty());
    }

    @Test
    public void oldInterstitialProviderLoadsAndShowsByAdUnitId() throws Exception {
        // The older providers need only the launched activity, not a configured game object.
        new AdHost();
        GoogleInterstitialAdProvider provider = GoogleInterstitialAdProvider.getInstance();
        provider.requestInterstitial("old/30", 1.5f);
        JSONObject loaded = AdHost.events(OLD).get(0);
        assertEquals("OnInterstitialLoadedEvent", loaded.getString("action"));
        assertEquals(0.0015, loaded.getDouble("revenue"), 1e-9);

        provider.showInterstitial("old/30");
        List<JSONObject> shown = AdHost.events(OLD);
        // In the older protocol, revenue arrives on the same game object and before click and
        // hide.
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent", "OnInterstitialAdClickedEvent", "OnInterstitialAdHiddenEvent"), actions(shown));
        // Hide carries the creative id reported at load, which ties both events to the same ad.
        assertEquals(loaded.getString("creativeId"), shown.get(2).getString("creativeId"));
    }

    @Test
    public void oldRewardedProviderGrantsTheRewardThenFailsWithoutAnAd() throws Exception {
        new AdHost();
        GoogleRewardedVideoAdProvider provider = GoogleRewardedVideoAdProvider.getInstance();
        provider.requestRewardedVideo("old/40", 3f);
        assertEquals(List.of("OnRewardedAdLoadedEvent"), actions(AdHost.events(OLD)));
        provider.showRewardedVideo("old/40");
        // Rewarded order in the older protocol: revenue, reward, click, then hide.
        assertEquals(List.of("OnRewardedAdRevenuePaidEvent", "OnRewardedAdReceivedRewardEvent", "OnRewardedAdClickedEvent", "OnRewardedAdHiddenEvent"), actions(AdHost.events(OLD)));

        // The shown ad was consumed, so a repeat show for the same id fails with "Ad not loaded".
        provider.showRewardedVideo("old/40");
        JSONObject failed = AdHost.events(OLD).get(0);
        assertEquals("OnRewardedAdDisplayFailedEvent", failed.getString("action"));
        assertEquals("Ad not loaded", failed.getString("errorMessage"));

        // An empty id fails the load, and the failure event still carries a revenue field, set to
        // 0.
        provider.requestRewardedVideo("", 3f);
        failed = AdHost.events(OLD).get(0);
        assertEquals("OnRewardedAdLoadFailedEvent", failed.getString("action"));
        assertEquals(0, failed.getDouble("revenue"), 0);
    }
}
