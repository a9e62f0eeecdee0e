/*
 * A test double that implements the Moloco init, load, show and banner listener interfaces. It
 * turns each callback into a short string on a blocking queue. network() shapes the shadowed
 * active network, and next() drains the main looper and then waits up to five seconds for the next
 * string. Each callback also records the name of the thread that delivered it, and banner loads
 * keep the view, so tests can check both where and what arrived.
 */
package com.moloco.sdk.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoAdapterBannerListener;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Records, in order, what the cross-promo adapter and its Unity bridge tell their listeners. */
public class MolocoRecorder implements MolocoAdapterInitializationListener, AdLoad.Listener,
        RewardedInterstitialAdShowListener, MolocoAdapterBannerListener {
    /**
     * A blocking queue lets callbacks from any thread hand events to the test thread. Being
     * unbounded, it never blocks the caller of add.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Volatile because a callback thread writes these fields while the test thread reads them.
     * Only the latest callback's thread is kept.
     */
    public volatile String thread;
    public volatile Banner banner;

    /** Gives the device a network with internet access, or none. */
    public static void network(Context context, boolean internet) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A new capabilities object starts empty. With internet false, the active network has no
        // capabilities at all.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Lets the main looper run, then returns the next event (null if none comes). */
    public String next() throws InterruptedException {
        // The main looper runs first so callbacks posted there are queued. The poll then returns
        // null after five seconds if nothing arrives.
        shadowOf(Looper.getMainLooper()).idle();
        return events.poll(5, TimeUnit.SECONDS);
    }

    private void add(String event) {
        // The thread name is stored before the event is queued, so a test that has taken the event
        // sees the matching thread.
        thread = Thread.currentThread().getName();
        events.add(event);
    }

    @Override public void onAdapterInitializationStatus(MolocoAdapterStatus status) { add("init " + status); }
    /**
     * The revenue is a double, so 1.0 prints as "1.0" in the event string.
     */
    @Override public void onAdLoadSuccess(MolocoAd ad) { add("loaded " + ad.getCreativeId() + " " + ad.getRevenue()); }
    @Override public void onAdLoadFailed(MolocoAdError error) { add("load failed " + error.getErrorType()); }
    /**
     * The banner view is stored before its event is queued, so it is already set when next()
     * returns "banner loaded".
     */
    @Override public void onAdLoaded(MolocoAd ad, Banner view) { banner = view; add("banner loaded " + ad.getCreativeId()); }
    @Override public void onAdShowSuccess(MolocoAd ad) { add("shown"); }
    @Override public void onAdShowFailed(MolocoAdError error) { add("show failed " + error.getErrorType()); }
    @Override public void onAdHidden(MolocoAd ad) { add("hidden"); }
    @Override public void onAdClicked(MolocoAd ad) { add("clicked"); }
    @Override public void onUserRewarded(MolocoAd ad) { add("rewarded"); }
    @Override public void onRewardedVideoStarted(MolocoAd ad) { add("video started"); }
    @Override public void onRewardedVideoCompleted(MolocoAd ad) { add("video completed"); }
}
