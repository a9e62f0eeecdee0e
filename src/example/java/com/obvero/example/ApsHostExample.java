/*
 * Plays the Amazon APS host against a bidding adapter loaded by class name. After registration and
 * initialisation it polls the adapter's signal until it carries a token, then loads and shows an
 * interstitial, a rewarded ad and a banner, each from an ApsAd whose extra JSON holds a placement
 * id and a creative. A last interstitial without a creative is fetched before cleanUp. Every
 * adapter call goes through step, which prints the call, runs it and drains the main looper so
 * messages print under it, and all callbacks go to one proxy listener.
 */
package com.obvero.example;

import android.app.Activity;
import android.view.ViewGroup;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.bidder.adapter.ApsBidderAdViewAdapter;
import com.amazon.aps.bidder.adapter.ApsBidderAdapter;
import com.amazon.aps.bidder.adapter.ApsBidderInterstitialAdAdapter;
import com.amazon.aps.bidder.adapter.ApsBidderRewardedAdAdapter;
import com.amazon.device.ads.AdRegistration;

import org.json.JSONObject;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Amazon APS's part for the bundled RenlaRix bridging adapter: APS creates the adapter by class
 * name, initialises it, sends its signal with each bid request, and when RenlaRix wins loads and
 * shows the ad from the bid's bridging extra. Prints each call and each callback.
 */
final class ApsHostExample {
    private ApsHostExample() {}

    static void run(Activity activity) throws Exception {
        Host.print("== Amazon APS host: RenlaRix bridging adapter ==");
        AdRegistration.getInstance("aps-app-key", activity);
        // Reflection needs a public no-argument constructor. A missing class throws
        // ClassNotFoundException out of run, and the cast fails unless the class implements
        // ApsBidderAdapter.
        ApsBidderAdapter adapter = (ApsBidderAdapter) Class.forName("com.amazon.aps_renlarix_adapter.ApsRenlaRixAdapter")
                .getDeclaredConstructor().newInstance();
        ApsAdListener listener = listener(activity);

        step("initialize(context)", () -> adapter.initialize(activity,
                (status, message) -> Host.print("    OnInitializationComplete(" + status + ", " + message + ")")));
        Host.call("getAdapterSDKVersion()", adapter.getAdapterSDKVersion());
        Host.call("getBidderSDKVersion()", adapter.getBidderSDKVersion());
        Host.call("getSignal() (first bid request)", adapter.getSignal());
        // Up to 250 tries 20 ms apart, about five seconds, until the map has a "token" key. The
        // loop sleeps without idling the main looper, and if no token appears the last signal is
        // printed anyway.
        Map<String, Object> signal = adapter.getSignal();
        for (int i = 0; i < 250 && !signal.containsKey("token"); i++) {
            Thread.sleep(20);
            signal = adapter.getSignal();
        }
        Host.call("getSignal() (next bid request)", signal);

        // The one adapter object is cast to each format's interface in turn, so it must implement
        // all of them.
        ApsBidderInterstitialAdAdapter interstitials = (ApsBidderInterstitialAdAdapter) adapter;
        ApsAd interstitial = winningBid(activity, ApsAdFormat.INTERSTITIAL, "rlx-int-1");
        step("fetchInterstitialAd(" + interstitial + ")", () -> interstitials.fetchInterstitialAd(activity, interstitial, listener));
        step("showInterstitialAd()", () -> interstitials.showInterstitialAd(activity, interstitial, listener));

        ApsBidderRewardedAdAdapter rewardeds = (ApsBidderRewardedAdAdapter) adapter;
        ApsAd rewarded = winningBid(activity, ApsAdFormat.REWARDED_VIDEO, "rlx-rew-1");
        step("loadRewardedAd(" + rewarded + ")", () -> rewardeds.loadRewardedAd(activity, rewarded, listener));
        step("showRewaredAd()", () -> rewardeds.showRewaredAd(activity, rewarded, listener));

        ApsAd banner = winningBid(activity, ApsAdFormat.BANNER, "rlx-ban-1");
        step("loadAdView(" + banner + ")", () -> ((ApsBidderAdViewAdapter) adapter).loadAdView(activity, banner, listener));

        // Unlike the JSON built by winningBid, this JSON has no "adm" key.
        ApsAd noCreative = new ApsAd(activity, ApsAdFormat.INTERSTITIAL, new JSONObject().put("placementId", "rlx-int-2"));
        step("fetchInterstitialAd(" + noCreative + ")", () -> interstitials.fetchInterstitialAd(activity, noCreative, listener));
        step("cleanUp()", adapter::cleanUp);
    }

    /** An APS ad whose winning bid came from RenlaRix: the bridging extra holds its placement and creative. */
    private static ApsAd winningBid(Activity activity, ApsAdFormat format, String placementId) throws Exception {
        // For "rlx-int-1" the JSON is {"placementId":"rlx-int-1","adm":"creative-rlx-int-1"}.
        return new ApsAd(activity, format, new JSONObject().put("placementId", placementId).put("adm", "creative-" + placementId));
    }

    private static void step(String call, Runnable action) {
        Host.print("> " + call);
        action.run();
        Host.messages();
    }

    /** APS's listener: prints each callback; a loaded banner's ad view goes on screen. */
    private static ApsAdListener listener(Activity activity) {
        // A dynamic proxy routes every ApsAdListener method to this one handler and returns null
        // from each.
        return (ApsAdListener) Proxy.newProxyInstance(ApsHostExample.class.getClassLoader(), new Class<?>[] {ApsAdListener.class},
                (proxy, method, args) -> {
                    // Each callback is taken to pass the ApsAd as its first argument.
                    ApsAd ad = (ApsAd) args[0];
                    Host.print("    " + method.getName() + "(" + ad.getApsAdFormat() + ")");
                    // Only a banner's onAdLoaded adds a view. That view goes onto the activity at
                    // its wrap-content size, on top of what is already shown.
                    if (method.getName().equals("onAdLoaded") && ad.getApsAdFormat() == ApsAdFormat.BANNER) {
                        activity.addContentView(ad.getAdView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    return null;
                });
    }
}
