/*
 * Plays the AppLovin MAX host against a mediation adapter created by class name with the SDK
 * instance. It initialises the adapter, loads banner, MREC and leader ad views, loads and shows an
 * interstitial and a rewarded ad, tries an interstitial with an empty placement id, then destroys
 * the adapter. Each call goes through step, which prints it, runs it and drains the main looper.
 * One proxy object serves as the listener for all three formats and keeps the latest ad view on
 * screen through shownBanner.
 */
package com.obvero.example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * The AppLovin MAX host's part for the bundled Smaato adapter: MAX creates the custom network's
 * adapter by class name, initialises it, loads and shows its ads, and puts a loaded banner on
 * screen. Prints each call and each callback.
 */
final class MaxHostExample {
    private MaxHostExample() {}

    /**
     * Static, so it outlives a single run. It holds the view placed last, so the next loaded view
     * replaces it instead of stacking on top.
     */
    private static View shownBanner;

    static void run(Activity activity) throws Exception {
        Host.print("== AppLovin MAX host: Smaato adapter ==");
        // The adapter must have a public constructor taking AppLovinSdk; the SDK instance is
        // obtained for this activity.
        MaxAdapter adapter = (MaxAdapter) Class.forName("com.smaato.sdk.adapters.applovin.SmaatoApplovinMediationAdapter")
                .getConstructor(AppLovinSdk.class).newInstance(AppLovinSdk.getInstance(activity));
        Object listener = listener(activity);

        // Initialisation gets parameters with a null placement id, carrying only the server
        // app_id.
        step("initialize(app_id 1100042525)", () -> adapter.initialize(params(null), activity,
                (status, message) -> Host.print("    onCompletion(" + status + ", " + message + ")")));
        Host.call("getAdapterVersion()", adapter.getAdapterVersion());
        Host.call("getSdkVersion()", adapter.getSdkVersion());

        MaxAdViewAdapter adViews = (MaxAdViewAdapter) adapter;
        // All three ad view formats use the same placement, and each loaded view replaces the
        // previous one on screen.
        for (MaxAdFormat format : new MaxAdFormat[] {MaxAdFormat.BANNER, MaxAdFormat.MREC, MaxAdFormat.LEADER}) {
            step("loadAdViewAd(" + format + ", placement 130563103)",
                    () -> adViews.loadAdViewAd(params("130563103"), format, activity, (MaxAdViewAdapterListener) listener));
        }

        MaxInterstitialAdapter interstitials = (MaxInterstitialAdapter) adapter;
        MaxInterstitialAdapterListener interstitialListener = (MaxInterstitialAdapterListener) listener;
        step("loadInterstitialAd(placement 130626426)", () -> interstitials.loadInterstitialAd(params("130626426"), activity, interstitialListener));
        step("showInterstitialAd()", () -> interstitials.showInterstitialAd(params("130626426"), activity, interstitialListener));

        MaxRewardedAdapter rewardeds = (MaxRewardedAdapter) adapter;
        MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) listener;
        step("loadRewardedAd(placement 130626427)", () -> rewardeds.loadRewardedAd(params("130626427"), activity, rewardedListener));
        step("showRewardedAd()", () -> rewardeds.showRewardedAd(params("130626427"), activity, rewardedListener));

        // An empty string rather than null, to show how the adapter handles a blank placement at
        // load time.
        step("loadInterstitialAd(no placement id)", () -> interstitials.loadInterstitialAd(params(""), activity, interstitialListener));
        step("onDestroy()", adapter::onDestroy);
    }

    /** The ad unit's parameters as MAX sends them: the Smaato app id and the custom network's placement id. */
    private static MaxAdapterParametersImpl params(String placementId) {
        MaxAdapterParametersImpl parameters = new MaxAdapterParametersImpl(placementId, true);
        // Every parameter set carries the same app_id server parameter, whatever the placement.
        parameters.getServerParameters().putString("app_id", "1100042525");
        return parameters;
    }

    private static void step(String call, Runnable action) {
        Host.print("> " + call);
        action.run();
        Host.messages();
    }

    /** MAX's listener for the three formats: prints each callback; a loaded banner goes on screen. */
    private static Object listener(Activity activity) {
        // One proxy implements all three listener interfaces, which is why run can cast the same
        // object to each.
        return Proxy.newProxyInstance(MaxHostExample.class.getClassLoader(),
                new Class<?>[] {MaxAdViewAdapterListener.class, MaxInterstitialAdapterListener.class, MaxRewardedAdapterListener.class},
                (proxy, method, args) -> {
                    // The proxy passes null args for methods with no parameters, so those print as
                    // "()".
                    Host.print("    " + method.getName() + (args == null ? "()" : Arrays.toString(args)));
                    // Any callback whose first argument is a View is treated as a loaded ad view.
                    if (args != null && args[0] instanceof View) {
                        // The previous view is detached from its parent first; that parent is
                        // taken to be a ViewGroup.
                        if (shownBanner != null) {
                            ((ViewGroup) shownBanner.getParent()).removeView(shownBanner);
                        }
                        shownBanner = (View) args[0];
                        activity.addContentView(shownBanner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    return null;
                });
    }
}
