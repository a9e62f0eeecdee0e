/*
 * Robolectric tests that drive the static MolocoCrossPromoUnityBridge API as the game's C# side
 * would, with a MolocoRecorder standing in for the Unity callback object. Each test starts a
 * UnityPlayerActivity with internet access and waits for INITIALIZED. The test then issues loads,
 * shows or banner calls and takes the recorded callbacks one at a time. Between steps, it checks
 * the loaded flags and the banner's overlay to see how show, hide and destroy change the bridge's
 * state.
 */
package com.moloco.sdk.adapters.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.moloco.sdk.adapters.MolocoAdRequestParams;
import com.moloco.sdk.adapters.MolocoBannerAdRequestParams;
import com.moloco.sdk.adapters.MolocoBannerSize;
import com.moloco.sdk.adapters.MolocoRecorder;
import com.moloco.sdk.publisher.Banner;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's C# side driving the cross-promo ads through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class MolocoCrossPromoUnityBridgeTest {
    /**
     * Receives the bridge's callbacks and keeps the delivering thread's name and the last banner
     * view.
     */
    private final MolocoRecorder unity = new MolocoRecorder();

    private void initialize() throws Exception {
        // A UnityPlayerActivity is started before initialize, and its network is given internet
        // access.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        MolocoRecorder.network(activity, true);
        MolocoCrossPromoUnityBridge.initialize(activity, "app-key", unity);
        assertEquals("init INITIALIZED", unity.next());
    }

    @Test
    public void initializeAnswersOnTheUnityThread() throws Exception {
        initialize();
        // The bridge delivers callbacks on a thread named "MolocoUnity", not on the test thread.
        assertEquals("MolocoUnity", unity.thread);
    }

    @Test
    public void interstitialLoadsShowsAndHides() throws Exception {
        initialize();
        MolocoCrossPromoUnityBridge.loadInterstitialAd(new MolocoAdRequestParams("inter-1", 2.5), unity);
        // The creative id joins "cross_promo", the format and the placement, and the revenue is
        // the 2.5 passed in.
        assertEquals("loaded cross_promo-interstitial-inter-1 2.5", unity.next());
        assertTrue(MolocoCrossPromoUnityBridge.isInterstitialAdLoaded());
        MolocoCrossPromoUnityBridge.showInterstitialAd(unity);
        assertEquals("shown", unity.next());
        assertEquals("clicked", unity.next());
        assertEquals("hidden", unity.next());
        // After hidden, no interstitial remains loaded, so each load serves one show.
        assertFalse(MolocoCrossPromoUnityBridge.isInterstitialAdLoaded());
    }

    @Test
    public void rewardedLoadsShowsRewardsAndHides() throws Exception {
        initialize();
        MolocoCrossPromoUnityBridge.loadRewardedAd(new MolocoAdRequestParams("rewarded-1", 4.0), unity);
        assertEquals("loaded cross_promo-rewarded-rewarded-1 4.0", unity.next());
        assertTrue(MolocoCrossPromoUnityBridge.isRewardedAdLoaded());
        MolocoCrossPromoUnityBridge.showRewardedAd(unity);
        assertEquals("shown", unity.next());
        // Through the bridge, a rewarded show reports shown, rewarded, clicked and hidden, with no
        // video started or completed between them.
        assertEquals("rewarded", unity.next());
        assertEquals("clicked", unity.next());
        assertEquals("hidden", unity.next());
        assertFalse(MolocoCrossPromoUnityBridge.isRewardedAdLoaded());
    }

    @Test
    public void showBeforeLoadFails() throws Exception {
        initialize();
        // With nothing loaded, both show calls fail with NO_AD_TO_SHOW instead of showing.
        MolocoCrossPromoUnityBridge.showInterstitialAd(unity);
        assertEquals("show failed NO_AD_TO_SHOW", unity.next());
        MolocoCrossPromoUnityBridge.showRewardedAd(unity);
        assertEquals("show failed NO_AD_TO_SHOW", unity.next());
    }

    @Test
    public void bannerShowsAtBottomAndTopHidesAndIsDestroyed() throws Exception {
        initialize();
        MolocoCrossPromoUnityBridge.loadAndShowBannerAd(
                new MolocoBannerAdRequestParams("banner-1", MolocoBannerSize.REGULAR, 1.0), -1, unity);
        // Loading the banner also shows it, and the recorder then reports a click.
        assertEquals("banner loaded cross_promo-banner-banner-1", unity.next());
        assertEquals("clicked", unity.next());
        Banner banner = unity.banner;
        // The banner sits inside a FrameLayout overlay, whose visibility is what show and hide
        // change.
        FrameLayout overlay = (FrameLayout) banner.getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        MolocoCrossPromoUnityBridge.showBannerAd(0);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        MolocoCrossPromoUnityBridge.hideBannerAd();
        // Hiding sets the overlay to GONE but leaves the banner inside it.
        assertEquals(View.GONE, overlay.getVisibility());

        MolocoCrossPromoUnityBridge.destroy();
        // destroy detaches the banner from its overlay.
        assertNull(banner.getParent());
    }
}
