/*
 * Drives the PrivonorAds bidding facade end to end under Robolectric against the WaveServer held
 * in the companion object. Most tests reset and start the SDK through initialize, fetch a bid
 * token, load an interstitial or rewarded ad from it, show the ad on the host activity and open
 * the WaveAdViewActivity that the show started. Every listener callback appends a string to heard,
 * so each test checks the whole order of events with one list comparison. drainWave follows each
 * asynchronous call, because callbacks arrive only after the executors and the main looper have
 * run.
 */
package io.privonor.wave.dsp.ads

import io.privonor.wave.drainWave
import android.app.Activity
import android.content.Context
import android.util.Base64
import io.privonor.wave.api.shared.reward.v1.Reward
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.server.WaveServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PrivonorAds bidding facade against the stand-in server: token, token loads, shows, privacy. */
@RunWith(RobolectricTestRunner::class)
class PrivonorAdsTest {
    /**
     * Shows start their ad screen from host, so its recorded started activities hold the ad screen
     * intent.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val heard = mutableListOf<String>()
    private val loadListener = object : PrivonorAdsAdLoadListener {
        override fun onAdLoaded() { heard += "loaded" }
        override fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException) { heard += "load failed ${exception.code}" }
    }
    private val showListener = object : PrivonorAdsRewardedAdListener {
        override fun onAdDisplayed() { heard += "displayed" }
        override fun onAdDisplayFailed(exception: PrivonorAdsAdDisplayFailureException) { heard += "display failed ${exception.code}" }
        override fun onAdClicked() { heard += "clicked" }
        override fun onAdClosed() { heard += "closed" }
        override fun onUserRewarded(reward: PrivonorAdsReward) { heard += "rewarded ${reward.amount} ${reward.currency}" }
    }

    /**
     * SdkInitState and the companion server outlive a single test, so the flag is cleared to make
     * initialize run its full path each time; the returned count shows how often the listener
     * fired.
     */
    private fun initialize(): Int {
        var completed = 0
        SdkInitState.isInitialized = false
        PrivonorAds.initialize(host.application, "sdk-hash-1", object : PrivonorAdsInitializationListener {
            override fun onInitializationCompleted() { completed++ }
        })
        drainWave()
        return completed
    }

    /**
     * single() fails the test unless exactly one token was delivered, so a listener called twice
     * or never is caught.
     */
    private fun bidToken(): String {
        val tokens = mutableListOf<String>()
        PrivonorAds.getBidToken(object : BiddingTokenListener {
            override fun onTokenReady(token: String) { tokens += token }
        })
        drainWave()
        return tokens.single()
    }

    /**
     * Drains first so the show has started its activity, then builds that activity from the
     * recorded intent, because Robolectric only records the intent and does not launch the
     * activity.
     */
    private fun adScreen(): WaveAdViewActivity {
        drainWave()
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WaveAdViewActivity::class.java, intent).setup().get().also { drainWave() }
    }

    /**
     * All tests in the class share the server, so the expiry is reset before each one.
     */
    @Before fun reset() { server.expirySeconds = 3600 }

    @Test fun initializeCallsItsListenerAndGetBidTokenGivesAToken() {
        assertEquals(1, initialize())
        assertEquals("1.3.4", PrivonorAds.getVersion())
        val bidRequest = BidRequest.ADAPTER.decode(Base64.decode(bidToken(), Base64.NO_WRAP))
        // Decoding the token as Base64 and then as a BidRequest shows that the token is an encoded
        // bid request whose id starts with the hash given to initialize.
        assertTrue(bidRequest.id!!, bidRequest.id!!.startsWith("sdk-hash-1:"))
    }

    @Test fun anInterstitialLoadsFromTheTokenAndShowsUntilClosed() {
        initialize()
        val token = bidToken()
        PrivonorAds.loadInterstitialAdFromToken(token, "ads-interstitial", loadListener)
        drainWave()
        // The id in the token matches the id the server received, so the load sends the bid
        // request carried in the token.
        assertEquals(BidRequest.ADAPTER.decode(Base64.decode(token, Base64.NO_WRAP)).id, server.adRequests.last().bid_request.id)
        PrivonorAds.showInterstitialAd(host, "ads-interstitial", showListener)
        adScreen().binding.close.performClick()
        drainWave()
        assertEquals(listOf("loaded", "displayed", "closed"), heard)
    }

    @Test fun aRewardedAdIsClickedRewardedAndClosed() {
        initialize()
        PrivonorAds.loadRewardedAdFromToken(bidToken(), "ads-rewarded", loadListener)
        drainWave()
        PrivonorAds.showRewardedAd(host, "ads-rewarded", showListener)
        val screen = adScreen()
        screen.binding.vastPlayer.performClick()
        // The test sleeps on real time to let the rewarded countdown finish, so the reward event
        // is heard before close.
        Thread.sleep(1_500)
        drainWave()
        screen.binding.close.performClick()
        drainWave()
        assertEquals(listOf("loaded", "displayed", "clicked", "rewarded 5.0 gems", "closed"), heard)
        assertTrue(server.trackingHits.any { it.startsWith("/track/click?placement=ads-rewarded") })
    }

    @Test fun aBadTokenFailsTheLoadAndAShowWithNothingLoadedFails() {
        initialize()
        PrivonorAds.loadInterstitialAdFromToken("not a token", "ads-bad", loadListener)
        PrivonorAds.loadInterstitialAdFromToken("YmFycy1nYXJiYWdlLXRva2Vu", "ads-bad", loadListener)
        PrivonorAds.showInterstitialAd(host, "ads-bad", showListener)
        drainWave()
        // The three callbacks can arrive in any order across executors, so the list is sorted
        // before comparing: both bad tokens fail to load, and the show fails because nothing was
        // loaded for ads-bad.
        assertEquals(listOf("display failed AD_NOT_LOADED", "load failed AD_UNABLE_TO_LOAD", "load failed AD_UNABLE_TO_LOAD"), heard.sorted())
    }

    @Test fun callsBeforeInitializeFailAsTheFacadeSays() {
        SdkInitState.isInitialized = false
        // Before initialization getBidToken still calls back, exactly once, with an empty token.
        assertEquals("", bidToken())
        PrivonorAds.loadRewardedAdFromToken("token", "ads-early", loadListener)
        // This load fails before any drain, with the not-initialized code.
        assertEquals(listOf("load failed PRIVONOR_ADS_NOT_INITIALIZED"), heard)
    }

    @Test fun thePrivacySettersReachTheConsentPreferences() {
        initialize()
        PrivonorAds.setCOPPA(true)
        PrivonorAds.setDoNotSell(true)
        PrivonorAds.setHasUserConsent(false)
        drainWave()
        // The setters write into the io.privonor.wave shared preferences, which are read back only
        // after draining.
        val stored = host.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE).all
        assertEquals(true, stored["io.privonor.wave.COPPA_PREFERENCE"])
        assertEquals(true, stored["io.privonor.wave.DO_NOT_SELL_PREFERENCE"])
        // Setting consent to true after false checks that the stored value is overwritten.
        PrivonorAds.setHasUserConsent(true)
        drainWave()
        assertEquals(true, host.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE).all["io.privonor.wave.HAS_USER_CONSENT_PREFERENCE"])
    }

    companion object {
        /**
         * Installed once for the class: rewardedPlacements makes ads-rewarded a rewarded
         * placement, and reward supplies the amount and currency heard in the rewarded test.
         */
        val server = WaveServer().install().apply {
            rewardedPlacements += "ads-rewarded"
            reward = Reward(amount = 5f, currency = "gems")
        }
    }
}
