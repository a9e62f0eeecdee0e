/*
 * Checks the Meta interstitial: a collected bidding token is fed back as a bid payload, and the ad
 * loads, shows, reports click and hide, and sends a revenue-paid notification tagged with the
 * network name "Facebook". The second test calls the unit's onError callback directly. That shows
 * an SDK error is reported as a load failure before the ad has loaded and as a display failure
 * after it has loaded.
 */
package com.obvero.metaadprovider;

import static com.obvero.adprovider.AdHost.actions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.ads.AdError;
import com.obvero.adprovider.AdHost;
import com.obvero.adprovider.AdUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MetaAdProviderTest {
    @Test
    public void interstitialBidsWithTheTokenAndPaysAtTheImpression() throws Exception {
        MetaAdProvider provider = new MetaAdProvider();
        AdHost host = new AdHost(provider);
        AdUnit unit = provider.getInterstitialAdUnit("1029_5647");

        unit.requestBiddingToken();
        JSONObject token = host.events().get(0);
        assertEquals("OnTokenCollected", token.getString("action"));
        assertFalse(token.getString("token").isEmpty());

        // Here the second argument is true, unlike the other requests in this document.
        unit.requestWithBidPayload("payload:" + token.getString("token"), true);
        assertEquals(List.of("OnInterstitialLoadedEvent"), actions(host.events()));
        unit.show();
        assertEquals(List.of("OnInterstitialClickedEvent", "OnInterstitialHiddenEvent"), actions(host.events()));
        assertEquals(List.of("OnInterstitialAdRevenuePaidEvent"), actions(host.notified));
        // The paid notification carries "Facebook" as its network name, while other providers
        // report lowercase names.
        assertEquals("Facebook", host.notified.get(0).getString("networkName"));
    }

    @Test
    public void anErrorIsALoadFailureUntilTheAdLoadsThenADisplayFailure() throws Exception {
        MetaAdProvider provider = new MetaAdProvider();
        AdHost host = new AdHost(provider);
        // The cast to MetaInterstitialAdUnit is needed to call onError, which is not part of the
        // AdUnit type.
        MetaInterstitialAdUnit unit = (MetaInterstitialAdUnit) provider.getInterstitialAdUnit("1029_5647");

        // An empty bid payload fails the load with the SDK's no-fill error 1001.
        unit.requestWithBidPayload("", false);
        JSONObject failed = host.events().get(0);
        assertEquals("OnInterstitialLoadFailedEvent", failed.getString("action"));
        assertEquals("(code=\"1001\", message=\"No fill\")", failed.getString("errorMessage"));

        // A non-empty payload loads the ad. Calling events() drains the loaded event so that the
        // next get(0) is the error.
        unit.requestWithBidPayload("payload", false);
        host.events();
        // Once the ad has loaded, the same error callback is reported as
        // OnInterstitialAdFailedToDisplayEvent instead of a load failure.
        unit.onError(null, new AdError(2001, "Internal error"));
        failed = host.events().get(0);
        assertEquals("OnInterstitialAdFailedToDisplayEvent", failed.getString("action"));
        assertEquals("(code=\"2001\", message=\"Internal error\")", failed.getString("errorMessage"));
    }
}
