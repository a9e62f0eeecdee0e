/*
 * Robolectric tests for the Moloco cross-promo adapter against a shadowed network. A single
 * MolocoRecorder logs every listener callback as a string. Its next() flushes the main looper and
 * takes one event, so consecutive assertions check consecutive callbacks. initialized() turns on
 * internet access and returns an adapter whose init has already reported INITIALIZED, which the
 * load, show and destroy tests start from.
 */
package com.moloco.sdk.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MolocoCrossPromoAdapterTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own recorder and empty
     * queue.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final MolocoRecorder listener = new MolocoRecorder();

    private MolocoCrossPromoAdapter initialized() throws Exception {
        // The network must be set before initialize, because an offline initialize reports FAILED,
        // as the first test shows.
        MolocoRecorder.network(context, true);
        MolocoCrossPromoAdapter adapter = new MolocoCrossPromoAdapter();
        adapter.initialize(context, "app-key", listener);
        assertEquals("init INITIALIZED", listener.next());
        return adapter;
    }

    @Test
    public void initializeFailsOfflineThenReportsTheSdkStatusOnceClaimed() throws Exception {
        MolocoRecorder.network(context, false);
        MolocoCrossPromoAdapter adapter = new MolocoCrossPromoAdapter();
        adapter.initialize(context, "app-key", listener);
        // Without internet access, init fails, and a later load fails with AD_CREATE_ERROR instead
        // of loading.
        assertEquals("init FAILED", listener.next());
        adapter.loadInterstitialAd(new MolocoAdRequestParams("inter", 1.0), listener);
        assertEquals("load failed AD_CREATE_ERROR", listener.next());

        MolocoRecorder.network(context, true);
        // Once online, initializing the same adapter again reports INITIALIZED. A further call
        // reports INITIALIZED once more, so every initialize answers.
        adapter.initialize(context, "app-key", listener);
        assertEquals("init INITIALIZED", listener.next());
        adapter.initialize(context, "app-key", listener);
        assertEquals("init INITIALIZED", listener.next());
    }

    @Test
    public void loadsDuringAShowAreDroppedWithoutBlockingLaterLoads() throws Exception {
        MolocoCrossPromoAdapter adapter = initialized();
        MolocoAdRequestParams interstitial = new MolocoAdRequestParams("inter", 1.0);
        adapter.loadInterstitialAd(interstitial, listener);
        // The creative id is "cross_promo-" plus the format plus the placement, and the revenue is
        // the value passed in, here 1.0.
        assertEquals("loaded cross_promo-interstitial-inter 1.0", listener.next());
        adapter.showInterstitialAd(listener);
        // This load is sent while the ad shows. The next events are still the show's own shown,
        // clicked and hidden, so it added nothing ahead of them.
        adapter.loadInterstitialAd(interstitial, listener);
        assertEquals("shown", listener.next());
        assertEquals("clicked", listener.next());
        assertEquals("hidden", listener.next());
        // After hidden, a load answers normally, so the dropped load left no lock behind.
        adapter.loadInterstitialAd(interstitial, listener);
        assertEquals("loaded cross_promo-interstitial-inter 1.0", listener.next());

        MolocoAdRequestParams rewarded = new MolocoAdRequestParams("rew", 3.0);
        adapter.loadRewardedAd(rewarded, listener);
        assertEquals("loaded cross_promo-rewarded-rew 3.0", listener.next());
        adapter.showRewardedAd(listener);
        adapter.loadRewardedAd(rewarded, listener);
        // A rewarded show reports, in order: shown, video started, video completed, rewarded,
        // clicked and hidden.
        assertEquals("shown", listener.next());
        assertEquals("video started", listener.next());
        assertEquals("video completed", listener.next());
        assertEquals("rewarded", listener.next());
        assertEquals("clicked", listener.next());
        assertEquals("hidden", listener.next());
        adapter.loadRewardedAd(rewarded, listener);
        assertEquals("loaded cross_promo-rewarded-rew 3.0", listener.next());
    }

    @Test
    public void destroyDropsTheAdsButLaterCallsStillAnswer() throws Exception {
        MolocoCrossPromoAdapter adapter = initialized();
        MolocoAdRequestParams params = new MolocoAdRequestParams("inter", 1.0);
        adapter.loadInterstitialAd(params, listener);
        assertEquals("loaded cross_promo-interstitial-inter 1.0", listener.next());
        adapter.destroy();
        // destroy clears the loaded interstitial, yet the same adapter still loads and reports
        // afterwards.
        assertFalse(adapter.isInterstitialAdLoaded());
        adapter.loadInterstitialAd(params, listener);
        assertEquals("loaded cross_promo-interstitial-inter 1.0", listener.next());
    }
}
