/*
 * Runs each ad network's provider through the calls the game's scripts make. Each provider is
 * configured with the shared receiver and hands out an interstitial unit, which is loaded either
 * with a CPM floor or with a bid payload built from the unit's own token, then checked for expiry
 * and shown. The Google provider configured in floorUnit is reused for a rewarded unit, and the
 * singleton Google interstitial and rewarded providers are driven afterwards. floorUnit and
 * bidUnit both call configure before asking for a unit. Output goes through Host, whose call
 * drains the main looper and the UnitySendMessage queue, so each message prints under the call
 * that caused it.
 */
package com.obvero.example;

import android.os.Looper;

import com.obvero.adprovider.AdProvider;
import com.obvero.adprovider.AdUnit;
import com.obvero.bidmachineadprovider.BidMachineAdProvider;
import com.obvero.digitalturbineadprovider.DigitalTurbineAdProvider;
import com.obvero.googleadprovider.GoogleAdProvider;
import com.obvero.googleadprovider.GoogleInterstitialAdProvider;
import com.obvero.googleadprovider.GoogleRewardedVideoAdProvider;
import com.obvero.inmobiadprovider.InMobiAdProvider;
import com.obvero.liftoffadprovider.LiftoffAdProvider;
import com.obvero.metaadprovider.MetaAdProvider;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.robolectric.Shadows;

/**
 * Unity's part for the ad providers: the calls the game's C# scripts make on each network's
 * provider and unit (new protocol), then on the old singleton Google providers.
 */
final class AdProvidersExample {
    private AdProvidersExample() {}

    /** The C# AndroidJavaProxy that receives the revenue events. */
    private static final AdProvider.CallbackReceiver RECEIVER = payload -> Host.print("    CallbackReceiver.Notify(" + payload + ")");

    static void run() throws Exception {
        Host.print("== ad providers, new protocol ==");
        GoogleAdProvider google = new GoogleAdProvider();
        floorUnit("Google", google, "ca-app-pub-0000000000000000/1033173712", 2.5f);
        // The rewarded unit comes from the provider already configured inside floorUnit, so no
        // second configure runs.
        AdUnit rewarded = google.getRewardedVideoAdUnit("ca-app-pub-0000000000000000/5224354917");
        Host.print("> GoogleAdProvider.getRewardedVideoAdUnit(\"ca-app-pub-0000000000000000/5224354917\")");
        request(rewarded, 4.0f);
        floorUnit("InMobi", new InMobiAdProvider(), "1719876543210", 1.8f);
        floorUnit("BidMachine", new BidMachineAdProvider(), "bm_interstitial_main", 3.2f);
        bidUnit("DigitalTurbine", new DigitalTurbineAdProvider(), "1784021");
        bidUnit("Liftoff", new LiftoffAdProvider(), "INTERSTITIAL-7H2K");
        bidUnit("Meta", new MetaAdProvider(), "1029384756_5647382910");

        Host.print("== ad providers, old Google singletons ==");
        GoogleInterstitialAdProvider interstitials = GoogleInterstitialAdProvider.getInstance();
        interstitials.requestInterstitial("ca-app-pub-0000000000000000/1033173712", 1.5f);
        // The call runs first, and Host.call, given a null result, only prints its label and then
        // drains the looper, so any messages the call posted print beneath it.
        Host.call("GoogleInterstitialAdProvider.getInstance().requestInterstitial(\"ca-app-pub-0000000000000000/1033173712\", 1.5)", null);
        interstitials.showInterstitial("ca-app-pub-0000000000000000/1033173712");
        Host.call("GoogleInterstitialAdProvider.getInstance().showInterstitial(\"ca-app-pub-0000000000000000/1033173712\")", null);
        GoogleRewardedVideoAdProvider rewardedVideos = GoogleRewardedVideoAdProvider.getInstance();
        rewardedVideos.requestRewardedVideo("ca-app-pub-0000000000000000/5224354917", 3.0f);
        Host.call("GoogleRewardedVideoAdProvider.getInstance().requestRewardedVideo(\"ca-app-pub-0000000000000000/5224354917\", 3.0)", null);
        rewardedVideos.showRewardedVideo("ca-app-pub-0000000000000000/5224354917");
        Host.call("GoogleRewardedVideoAdProvider.getInstance().showRewardedVideo(\"ca-app-pub-0000000000000000/5224354917\")", null);
        // The same id is shown again with no request in between, so the output shows how the
        // provider answers a show after its ad was used.
        rewardedVideos.showRewardedVideo("ca-app-pub-0000000000000000/5224354917");
        Host.call("GoogleRewardedVideoAdProvider.getInstance().showRewardedVideo(...) again, not loaded", null);
    }

    /**
     * The provider's name is the network plus "AdProvider", so "InMobi" becomes
     * "InMobiAdProvider", and the configuration is an empty JSON object. isInitialized is read
     * right after configure returns, before Host.call drains the main looper.
     */
    private static void configure(String network, AdProvider provider) {
        provider.configure(network + "AdProvider", RECEIVER, "{}");
        Host.call("new " + provider.getClass().getSimpleName() + "().configure(\"" + network + "AdProvider\", receiver, \"{}\"); isInitialized()", provider.isInitialized());
    }

    /** A network whose unit takes a CPM floor: Google, InMobi (numeric placement ids), BidMachine. */
    private static void floorUnit(String network, AdProvider provider, String adUnitId, float floor) {
        configure(network, provider);
        AdUnit unit = provider.getInterstitialAdUnit(adUnitId);
        Host.print("> getInterstitialAdUnit(\"" + adUnitId + "\")");
        // Read before any request, to show the expiry state a fresh unit reports.
        Host.call("  unit.isExpired() (nothing requested yet)", unit.isExpired());
        request(unit, floor);
    }

    private static void request(AdUnit unit, float floor) {
        unit.requestWithCpmFloor(floor, false);
        // Draining the main looper here lets work posted by the request finish before isExpired is
        // evaluated on the next line, since Java evaluates that argument before Host.call runs.
        Host.call("  unit.requestWithCpmFloor(" + floor + ", false)", null);
        Host.call("  unit.isExpired()", unit.isExpired());
        unit.show();
        Host.call("  unit.show()", null);
    }

    /** A network whose unit bids: a token first, then the bid payload that the game's auction returns. */
    private static void bidUnit(String network, AdProvider provider, String adUnitId) throws Exception {
        configure(network, provider);
        AdUnit unit = provider.getInterstitialAdUnit(adUnitId);
        Host.print("> getInterstitialAdUnit(\"" + adUnitId + "\")");
        unit.requestBiddingToken();
        Host.print("> unit.requestBiddingToken()");
        // The token reply reaches the message queue only after the main looper runs. The messages
        // are then taken here directly rather than through Host, because the token has to be read
        // out of them.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Stays empty if no message arrives; with several messages the last one's token wins, and
        // optString gives an empty string when a message has no "token" key. Each message must be
        // JSON, or JSONObject throws and run fails.
        String token = "";
        for (UnityPlayer.Message message : UnityPlayer.takeMessages()) {
            Host.print("    UnitySendMessage " + message);
            token = new JSONObject(message.message()).optString("token");
        }
        // For "Liftoff" and token "abc" this gives
        // {"seatbid":"liftoff","token":"abc","price":2.1}; the price is the same for every
        // network.
        String payload = "{\"seatbid\":\"" + network.toLowerCase() + "\",\"token\":\"" + token + "\",\"price\":2.1}";
        Host.print("  (the game's auction answers the token with a bid payload)");
        unit.requestWithBidPayload(payload, false);
        Host.call("  unit.requestWithBidPayload(payload, false)", null);
        Host.call("  unit.isExpired()", unit.isExpired());
        unit.show();
        Host.call("  unit.show()", null);
    }
}
