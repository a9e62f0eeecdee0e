/*
 * Checks the Smaato adapter for AppLovin MAX against a fake host listener. The listener records
 * each callback's method name, any creative id or error code, and the banner view it receives.
 * Initialization picks a numeric custom publisher id over the server app id and reports
 * DOES_NOT_APPLY. Banner, MREC and leaderboard ads load at their sizes and report display and
 * click once attached. Interstitial and rewarded ads run their full callback order. Loads without
 * a placement fail as invalid configuration. A load before Smaato is initialized either
 * initializes it from the app id or fails as not initialized.
 */
package com.smaato.sdk.adapters.applovin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.sdk.AppLovinSdk;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmaatoApplovinMediationAdapterTest {
    /**
     * Callback log, cleared per format in the banner test and compared as a whole list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The last View passed to a callback, so the test can attach the loaded banner to the
     * activity.
     */
    private View adView;
    /** The MAX host's listener for all three formats: records each callback with its creative id or error code. */
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {MaxAdViewAdapterListener.class, MaxInterstitialAdapterListener.class, MaxRewardedAdapterListener.class},
            (proxy, method, args) -> {
                // Each entry is the callback name, then the creative id from a Bundle argument or
                // the code from a MaxAdapterError argument. Example: "onAdViewAdLoaded
                // XX_LARGE_320x50-130563103".
                String event = method.getName();
                // Callbacks without arguments arrive with null args, so an empty array is used
                // instead.
                for (Object arg : args == null ? new Object[0] : args) {
                    if (arg instanceof View) adView = (View) arg;
                    if (arg instanceof Bundle) event += " " + ((Bundle) arg).getString("creative_id");
                    if (arg instanceof MaxAdapterError) event += " " + ((MaxAdapterError) arg).getErrorCode();
                }
                events.add(event);
                // Every listener method returns void, so returning null is valid for all of them.
                return null;
            });
    private Activity activity;
    private SmaatoApplovinMediationAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is built from the AppLovin SDK instance for the test activity.
        adapter = new SmaatoApplovinMediationAdapter(AppLovinSdk.getInstance(activity));
    }

    /** The ad unit's parameters as MAX sends them: the Smaato app id in the server parameters. */
    private static MaxAdapterParametersImpl params(String placementId) {
        MaxAdapterParametersImpl parameters = new MaxAdapterParametersImpl(placementId, true);
        parameters.getServerParameters().putString("app_id", "1100042525");
        return parameters;
    }

    private static void idle() {
        // SDK callbacks are posted to the main looper, so it must be drained before the recorded
        // events are asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializeUsesANumericCustomPublisherIdBeforeTheAppId() {
        List<MaxAdapter.InitializationStatus> statuses = new ArrayList<>();
        MaxAdapterParametersImpl parameters = params(null);
        // "pub-77" is not numeric, so the app_id from the server parameters is used as the
        // publisher id.
        parameters.getCustomParameters().putString("sma_pub_id", "pub-77");
        adapter.initialize(parameters, activity, (status, message) -> statuses.add(status));
        assertEquals("1100042525", SmaatoSdk.getPublisherId());

        // A numeric custom id takes precedence over the app_id.
        parameters.getCustomParameters().putString("sma_pub_id", "1100051234");
        adapter.initialize(parameters, activity, (status, message) -> statuses.add(status));
        assertEquals("1100051234", SmaatoSdk.getPublisherId());

        MaxAdapterParametersImpl withoutServerParameters = new MaxAdapterParametersImpl(null, true) {
            @Override
            public Bundle getServerParameters() {
                return null;
            }
        };
        withoutServerParameters.getCustomParameters().putString("sma_pub_id", "1100060000");
        // With no server parameters at all, the numeric custom id still sets the publisher id.
        adapter.initialize(withoutServerParameters, activity, (status, message) -> statuses.add(status));
        assertEquals("1100060000", SmaatoSdk.getPublisherId());
        // Each of the three initialize calls reports DOES_NOT_APPLY.
        assertEquals(Collections.nCopies(3, MaxAdapter.InitializationStatus.DOES_NOT_APPLY), statuses);
    }

    @Test
    public void bannerMrecAndLeaderLoadAtTheirSizesAndReportTheDisplayAndClickOnScreen() {
        MaxAdFormat[] formats = {MaxAdFormat.BANNER, MaxAdFormat.MREC, MaxAdFormat.LEADER};
        // The expected creative ids are these size names joined to the placement id with a hyphen.
        String[] sizes = {"XX_LARGE_320x50", "MEDIUM_RECTANGLE_300x250", "LEADERBOARD_728x90"};
        for (int i = 0; i < formats.length; i++) {
            events.clear();
            adapter.loadAdViewAd(params("130563103"), formats[i], activity, (MaxAdViewAdapterListener) listener);
            idle();
            // Attaching the captured view to the activity is what produces the displayed and
            // clicked events.
            activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            assertEquals(List.of("onAdViewAdLoaded " + sizes[i] + "-130563103", "onAdViewAdDisplayed", "onAdViewAdClicked"), events);
        }
    }

    @Test
    public void interstitialLoadsShowsHidesAndCannotShowTwice() {
        MaxInterstitialAdapterListener interstitialListener = (MaxInterstitialAdapterListener) listener;
        adapter.loadInterstitialAd(params("130626426"), activity, interstitialListener);
        idle();
        adapter.showInterstitialAd(params("130626426"), activity, interstitialListener);
        idle();
        // The interstitial was used by the first show, so a second show without a new load fails
        // with AD_NOT_READY.
        adapter.showInterstitialAd(params("130626426"), activity, interstitialListener);
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdClicked", "onInterstitialAdHidden",
                "onInterstitialAdDisplayFailed " + MaxAdapterError.AD_NOT_READY.getErrorCode()), events);
    }

    @Test
    public void rewardedLoadsShowsRewardsAndHides() {
        MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) listener;
        adapter.loadRewardedAd(params("130626427"), activity, rewardedListener);
        idle();
        adapter.showRewardedAd(params("130626427"), activity, rewardedListener);
        idle();
        // Rewarded callbacks arrive in this order, with the reward given before the click and
        // before video completion.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdDisplayed", "onRewardedAdVideoStarted", "onUserRewarded",
                "onRewardedAdClicked", "onRewardedAdVideoCompleted", "onRewardedAdHidden"), events);
    }

    @Test
    public void loadsWithoutPlacementIdFailAsInvalidConfiguration() {
        // An empty or null placement id fails at once: there is no idle() before the assertion, so
        // these failures are reported on the calling thread.
        adapter.loadAdViewAd(params(""), MaxAdFormat.BANNER, activity, (MaxAdViewAdapterListener) listener);
        adapter.loadInterstitialAd(params(null), activity, (MaxInterstitialAdapterListener) listener);
        adapter.loadRewardedAd(params(""), activity, (MaxRewardedAdapterListener) listener);
        int code = MaxAdapterError.INVALID_CONFIGURATION.getErrorCode();
        assertEquals(List.of("onAdViewAdLoadFailed " + code, "onInterstitialAdLoadFailed " + code, "onRewardedAdLoadFailed " + code), events);
    }

    @Test
    public void aLoadBeforeInitializeInitialisesSmaatoAndLoadsOrFailsAsNotInitialized() {
        // Initializing with an empty publisher id leaves the SDK not initialized for the loads
        // below.
        SmaatoSdk.init(activity.getApplication(), Config.builder().build(), ""); // a fresh SDK, not initialised
        // These parameters are built directly, so they carry no app_id and the adapter cannot
        // initialize Smaato. The load fails as NOT_INITIALIZED.
        adapter.loadInterstitialAd(new MaxAdapterParametersImpl("130626426", false), activity, (MaxInterstitialAdapterListener) listener);
        // Parameters with an app_id let the adapter initialize Smaato itself, so the rewarded load
        // succeeds.
        adapter.loadRewardedAd(params("130626427"), activity, (MaxRewardedAdapterListener) listener);
        idle();
        assertEquals(List.of("onInterstitialAdLoadFailed " + MaxAdapterError.NOT_INITIALIZED.getErrorCode(), "onRewardedAdLoaded"), events);
    }
}
