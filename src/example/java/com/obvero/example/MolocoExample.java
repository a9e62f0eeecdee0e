/*
 * Drives the Moloco cross-promo Unity bridge the way the game's C# does, with one UnityProxy
 * standing in for all its listeners, and then the Moloco provider's interstitial unit. After
 * marking the device online, it initialises the bridge and shows interstitial and rewarded ads
 * before and after loading them. It then loads a banner and moves, hides and destroys it. Bridge
 * callbacks can arrive on another thread, so they queue inside UnityProxy, and print(count) waits
 * for the number each step should produce. placement reports where the banner view sits after each
 * banner call.
 */
package com.obvero.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.moloco.sdk.adapters.MolocoAdRequestParams;
import com.moloco.sdk.adapters.MolocoAdapterInitializationListener;
import com.moloco.sdk.adapters.MolocoAdapterStatus;
import com.moloco.sdk.adapters.MolocoBannerAdRequestParams;
import com.moloco.sdk.adapters.MolocoBannerSize;
import com.moloco.sdk.adapters.unity.MolocoCrossPromoUnityBridge;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoAdapterBannerListener;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.obvero.adprovider.AdUnit;
import com.obvero.molocoadprovider.MolocoAdProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Unity's part for the Moloco cross-promo ads: the game's C# calling the bridge, and the game's Moloco unit. */
final class MolocoExample {
    private MolocoExample() {}

    /** The C# side's AndroidJavaProxy listeners; the bridge calls them on its "MolocoUnity" thread. */
    private static final class UnityProxy implements MolocoAdapterInitializationListener, AdLoad.Listener,
            RewardedInterstitialAdShowListener, MolocoAdapterBannerListener {
        /**
         * Callbacks may come from the bridge's own thread, so a blocking queue hands them to the
         * running thread. Each entry is tagged with the name of the thread that made the call.
         */
        private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        /**
         * Set by onAdLoaded and read by placement; it stays null until a banner loads.
         */
        private Banner banner;

        /** Lets the main looper run, then prints the next `count` proxy calls. */
        void print(int count) throws InterruptedException {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < count; i++) {
                Host.print("    proxy." + calls.poll(5, TimeUnit.SECONDS));
            }
        }

        private void add(String call) {
            calls.add(call + " [" + Thread.currentThread().getName() + "]");
        }

        @Override public void onAdapterInitializationStatus(MolocoAdapterStatus status) { add("onAdapterInitializationStatus(" + status + ")"); }
        @Override public void onAdLoadSuccess(MolocoAd ad) { add("onAdLoadSuccess(" + ad + ")"); }
        @Override public void onAdLoadFailed(MolocoAdError error) { add("onAdLoadFailed(" + error + ")"); }
        /**
         * Besides recording the call, keeps the banner view so run can inspect where it was
         * placed.
         */
        @Override public void onAdLoaded(MolocoAd ad, Banner view) { banner = view; add("onAdLoaded(" + ad + ", banner view)"); }
        @Override public void onAdShowSuccess(MolocoAd ad) { add("onAdShowSuccess(" + ad + ")"); }
        @Override public void onAdShowFailed(MolocoAdError error) { add("onAdShowFailed(" + error + ")"); }
        @Override public void onAdHidden(MolocoAd ad) { add("onAdHidden(" + ad + ")"); }
        @Override public void onAdClicked(MolocoAd ad) { add("onAdClicked(" + ad + ")"); }
        @Override public void onUserRewarded(MolocoAd ad) { add("onUserRewarded(" + ad + ")"); }
        @Override public void onRewardedVideoStarted(MolocoAd ad) { add("onRewardedVideoStarted(" + ad + ")"); }
        @Override public void onRewardedVideoCompleted(MolocoAd ad) { add("onRewardedVideoCompleted(" + ad + ")"); }
    }

    /**
     * For a banner whose layout gravity is TOP | CENTER_HORIZONTAL and whose parent is visible,
     * this returns "overlay visible, banner at the top". Masking with VERTICAL_GRAVITY_MASK drops
     * the horizontal bits before the comparison.
     */
    private static String placement(Banner banner) {
        if (banner.getParent() == null) {
            return "banner detached";
        }
        // Assumes the banner sits in a FrameLayout, since its layout params are cast to
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        boolean visible = ((View) banner.getParent()).getVisibility() == View.VISIBLE;
        boolean top = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        return "overlay " + (visible ? "visible" : "gone") + ", banner at the " + (top ? "top" : "bottom");
    }

    static void run(Activity activity) throws InterruptedException {
        Host.print("== Moloco cross-promo through its Unity bridge ==");
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // The active network is given the INTERNET capability, so connectivity checks see the
        // device as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Host.print("(device is online)");

        UnityProxy unity = new UnityProxy();
        MolocoCrossPromoUnityBridge.setLogEnabled(true);
        MolocoCrossPromoUnityBridge.initialize(activity, "woodoku-cross-promo-key", unity);
        Host.call("MolocoCrossPromoUnityBridge.initialize(activity, \"woodoku-cross-promo-key\", proxy)", null);
        // One callback is expected from initialisation.
        unity.print(1);

        // Shown before any load, to print what the bridge reports when nothing is ready.
        MolocoCrossPromoUnityBridge.showInterstitialAd(unity);
        Host.call("MolocoCrossPromoUnityBridge.showInterstitialAd(proxy) (nothing loaded yet)", null);
        unity.print(1);

        MolocoCrossPromoUnityBridge.loadInterstitialAd(new MolocoAdRequestParams("xpromo-interstitial", 1.5), unity);
        Host.call("MolocoCrossPromoUnityBridge.loadInterstitialAd((\"xpromo-interstitial\", 1.5), proxy)", null);
        unity.print(1);
        Host.call("MolocoCrossPromoUnityBridge.isInterstitialAdLoaded()", MolocoCrossPromoUnityBridge.isInterstitialAdLoaded());
        MolocoCrossPromoUnityBridge.showInterstitialAd(unity);
        Host.call("MolocoCrossPromoUnityBridge.showInterstitialAd(proxy) (player clicks, then closes the ad)", null);
        // Three callbacks are expected from this show.
        unity.print(3);

        MolocoCrossPromoUnityBridge.loadRewardedAd(new MolocoAdRequestParams("xpromo-rewarded", 3.0), unity);
        Host.call("MolocoCrossPromoUnityBridge.loadRewardedAd((\"xpromo-rewarded\", 3.0), proxy)", null);
        unity.print(1);
        Host.call("MolocoCrossPromoUnityBridge.isRewardedAdLoaded()", MolocoCrossPromoUnityBridge.isRewardedAdLoaded());
        MolocoCrossPromoUnityBridge.showRewardedAd(unity);
        Host.call("MolocoCrossPromoUnityBridge.showRewardedAd(proxy) (player watches to the end, clicks)", null);
        unity.print(4);

        // The int is passed as -1 here, and as 0 and then -1 to showBannerAd below; placement
        // prints where each call leaves the banner.
        MolocoCrossPromoUnityBridge.loadAndShowBannerAd(
                new MolocoBannerAdRequestParams("xpromo-banner", MolocoBannerSize.REGULAR, 0.5), -1, unity);
        Host.call("MolocoCrossPromoUnityBridge.loadAndShowBannerAd((\"xpromo-banner\", REGULAR, 0.5), -1, proxy) (player clicks)", null);
        unity.print(2);
        // By this point onAdLoaded must have set unity.banner, or placement throws on null.
        Host.print("    " + placement(unity.banner));
        MolocoCrossPromoUnityBridge.showBannerAd(0);
        Host.call("MolocoCrossPromoUnityBridge.showBannerAd(0)", placement(unity.banner));
        MolocoCrossPromoUnityBridge.hideBannerAd();
        Host.call("MolocoCrossPromoUnityBridge.hideBannerAd()", placement(unity.banner));
        MolocoCrossPromoUnityBridge.showBannerAd(-1);
        Host.call("MolocoCrossPromoUnityBridge.showBannerAd(-1)", placement(unity.banner));
        // After destroy, placement reports whether the banner was detached or only hidden.
        MolocoCrossPromoUnityBridge.destroy();
        Host.call("MolocoCrossPromoUnityBridge.destroy()", placement(unity.banner));

        Host.print("== the game's Moloco unit, ad provider protocol ==");
        MolocoAdProvider provider = new MolocoAdProvider();
        // Unlike the bridge, the provider takes the app key inside its JSON configuration.
        provider.configure("MolocoAdProvider", payload -> Host.print("    CallbackReceiver.Notify(" + payload + ")"),
                "{\"appKey\":\"woodoku-cross-promo-key\"}");
        Host.call("new MolocoAdProvider().configure(\"MolocoAdProvider\", receiver, \"{\\\"appKey\\\":\\\"woodoku-cross-promo-key\\\"}\"); isInitialized()",
                provider.isInitialized());
        AdUnit unit = provider.getInterstitialAdUnit("xpromo-interstitial-main");
        Host.print("> getInterstitialAdUnit(\"xpromo-interstitial-main\")");
        unit.requestWithCpmFloor(2.0f, false);
        Host.call("  unit.requestWithCpmFloor(2.0, false) (initializes the adapter, then loads)", null);
        Host.call("  unit.isExpired()", unit.isExpired());
        unit.show();
        Host.call("  unit.show() (player closes the ad)", null);
        // A second show after the first ad was shown and closed, with no new request in between.
        unit.show();
        Host.call("  unit.show() again, nothing loaded", null);
    }
}
