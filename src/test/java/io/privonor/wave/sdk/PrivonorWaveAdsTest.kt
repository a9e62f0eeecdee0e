/*
 * Exercises the PrivonorWave interstitial and rewarded flow under Robolectric: load, availability,
 * show, impression reporting, expiry, and the info sheet that opens LicenseActivity. Before each
 * test the shared server's expiry is reset, InitState is cleared and the SDK is initialized for
 * user-9. Listener callbacks append text to heard, and each test compares the full ordered list
 * after draining the executors and the main looper. Availability is checked per placement id, and
 * each test uses its own ids.
 */
package io.privonor.wave.sdk

import io.privonor.wave.drainWave
import android.app.Activity
import android.webkit.WebView
import io.privonor.wave.R
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.internal.init.InitState
import io.privonor.wave.server.WaveServer
import io.privonor.wave.ui.license.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Wave interstitial and rewarded ads against the stand-in server: load, availability, show, the ad and licence screens. */
@RunWith(RobolectricTestRunner::class)
class PrivonorWaveAdsTest {
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val heard = mutableListOf<String>()
    private val loadListener = object : PrivonorAdListener {
        override fun onComplete(result: String) { heard += "loaded $result" }
        override fun onError(error: Exception) { heard += "load error ${error.message}" }
    }
    private val showListener = object : PrivonorRewardedAdShowListener {
        override fun onShow() { heard += "show" }
        override fun onClose() { heard += "close" }
        override fun onAdExpired() { heard += "expired" }
        override fun onError(error: Exception) { heard += "show error ${error.message}" }
        override fun onUserRewarded() { heard += "reward" }
    }

    @Before fun initialize() {
        server.expirySeconds = 3600
        // Clearing InitState makes initialize run again even though the SDK state persists across
        // tests in the same process.
        InitState.started = false
        PrivonorWave.initialize(RuntimeEnvironment.getApplication(), "user-9", false, null)
        drainWave()
    }

    /** Shows the placement's ad and opens the screen that the show started. */
    private fun showAdScreen(show: () -> Unit): WaveAdViewActivity {
        show()
        drainWave()
        // The show starts WaveAdViewActivity through host, and Robolectric only records the
        // intent, so the screen is built here from it.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WaveAdViewActivity::class.java, intent).setup().get().also { drainWave() }
    }

    @Test fun loadedInterstitialIsAvailable() {
        // Nothing is available before the load, so the true result afterwards comes from this load
        // alone.
        assertFalse(PrivonorWave.isInterstitialAdAvailable("interstitial-1"))
        PrivonorWave.loadInterstitialAd("interstitial-1", loadListener)
        drainWave()
        assertEquals(listOf("loaded interstitial-1"), heard)
        assertTrue(PrivonorWave.isInterstitialAdAvailable("interstitial-1"))
        // The placement id reaches the server as placement_config_id.
        assertEquals("interstitial-1", server.adRequests.last().placement_config_id)
    }

    @Test fun interstitialShowsOnTheAdScreenWhoseCloseButtonClosesIt() {
        PrivonorWave.loadInterstitialAd("interstitial-2", loadListener)
        drainWave()
        val screen = showAdScreen { PrivonorWave.showInterstitialAd(host, "interstitial-2", showListener) }
        // Showing uses up the ad: it is no longer available once its screen is open.
        assertFalse(PrivonorWave.isInterstitialAdAvailable("interstitial-2"))
        // The ad's MRAID WebView has JavaScript enabled while the ad is shown.
        assertTrue(DspServiceLocator.mraidController.value.webView!!.settings.javaScriptEnabled)
        screen.binding.close.performClick()
        drainWave()
        assertEquals(listOf("loaded interstitial-2", "show", "close"), heard)
        // Close both fires onClose and finishes the ad screen.
        assertTrue(screen.isFinishing)
    }

    @Test fun rewardedVideoRewardsOnceItsCountdownEnds() {
        PrivonorWave.loadRewardedAd("rewarded-1", loadListener)
        drainWave()
        assertTrue(PrivonorWave.isRewardedAdAvailable("rewarded-1"))
        val screen = showAdScreen { PrivonorWave.showRewardedAd(host, "rewarded-1", showListener) }
        // The rewarded countdown runs on real time, so the test waits past it before draining, and
        // reward arrives before close.
        Thread.sleep(1_500)
        drainWave()
        screen.binding.close.performClick()
        drainWave()
        assertEquals(listOf("loaded rewarded-1", "show", "reward", "close"), heard)
    }

    @Test fun anImpressionReachesTheImpressionListenersAndTheTrackers() {
        val impressions = mutableListOf<PrivonorAdImpression>()
        val listener = object : PrivonorImpressionDataListener {
            override fun onImpression(impression: PrivonorAdImpression) { impressions += impression }
        }
        PrivonorWave.addAdImpressionDataListener(listener)
        PrivonorWave.loadInterstitialAd("interstitial-3", loadListener)
        drainWave()
        showAdScreen { PrivonorWave.showInterstitialAd(host, "interstitial-3", showListener) }
        // The listener is removed before the asserts, so it stops collecting impressions from
        // later tests.
        PrivonorWave.removeAdImpressionDataListener(listener)
        // Exactly one impression arrives, carrying the user id from initialize, the placement, the
        // ad type, the network and the value 2.5.
        assertEquals(PrivonorAdImpression("user-9", "interstitial-3", "INTERSTITIAL", "PRIVONOR", 2.5), impressions.single())
        // The impression also reaches the server's tracking path, with the placement as a query
        // parameter.
        assertTrue(server.trackingHits.any { it.startsWith("/track/impression?placement=interstitial-3") })
    }

    @Test fun showWithNothingLoadedGivesOnError() {
        PrivonorWave.showInterstitialAd(host, "never-loaded", showListener)
        drainWave()
        // A show with nothing loaded fails through onError, and the message names the placement.
        assertEquals(listOf("show error No ad is loaded for placement never-loaded"), heard)
    }

    @Test fun anExpiredAdIsNotAvailableAndItsShowGivesOnAdExpired() {
        // A one-second expiry followed by a 1,100 ms sleep puts the loaded ad past its expiry.
        server.expirySeconds = 1
        PrivonorWave.loadRewardedAd("rewarded-2", loadListener)
        drainWave()
        Thread.sleep(1_100)
        assertFalse(PrivonorWave.isRewardedAdAvailable("rewarded-2"))
        PrivonorWave.showRewardedAd(host, "rewarded-2", showListener)
        drainWave()
        // An expired ad gives only onAdExpired, with no show and no error.
        assertEquals(listOf("loaded rewarded-2", "expired"), heard)
    }

    @Test fun theSheetsSystemInfoButtonOpensTheLicenseScreen() {
        PrivonorWave.loadInterstitialAd("interstitial-4", loadListener)
        drainWave()
        val screen = showAdScreen { PrivonorWave.showInterstitialAd(host, "interstitial-4", showListener) }
        screen.binding.infoButton.performClick()
        // The info button opens a dialog, and its system info button starts LicenseActivity from
        // the ad screen.
        ShadowDialog.getLatestDialog().requireViewById<android.view.View>(R.id.button_system_info).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(LicenseActivity::class.java.name, intent.component!!.className)
        val license = Robolectric.buildActivity(LicenseActivity::class.java, intent).setup().get()
        val webView = license.findViewById<WebView>(R.id.license_webview)
        // LicenseActivity loads the library licence page into its WebView.
        assertEquals("https://legal.example/licenses/android-library-licenses.html", shadowOf(webView).lastLoadedUrl)
    }

    companion object {
        /**
         * Both rewarded placements are declared once, on the server shared by the class.
         */
        val server = WaveServer().install().apply { rewardedPlacements += listOf("rewarded-1", "rewarded-2") }
    }
}
