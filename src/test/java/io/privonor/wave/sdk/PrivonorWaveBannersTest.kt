/*
 * Tests PrivonorWave banner ads under Robolectric. The tests cover loading through the facade,
 * showing in a FrameLayout added to the activity's content view, hiding, auto refresh driven by
 * the server's refresh interval, destroying, a blank placement, and a PrivonorBannerLayout
 * inflated from XML. Before each test the refresh interval goes back to 30 seconds and the SDK is
 * initialized afresh. listener appends each banner event to events, and each test compares that
 * list as a whole after draining. The refresh tests lower the interval to one second and sleep on
 * real time past it.
 */
package io.privonor.wave.sdk

import io.privonor.wave.drainWave
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.privonor.wave.R
import io.privonor.wave.internal.init.InitState
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import io.privonor.wave.server.WaveServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Wave banners through the facade and the XML layout, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrivonorWaveBannersTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : PrivonorBannerAdListener {
        override fun onBannerAdLoaded() { events += "loaded" }
        override fun onBannerAdLoadFailed(exception: Exception) { events += "failed: ${exception.message}" }
        override fun onBannerAdShown() { events += "shown" }
        override fun onBannerAdDismissed() { events += "dismissed" }
    }

    @Before fun initialize() {
        // 30 s is longer than any sleep in these tests, so a refresh happens only where a test
        // lowers the interval.
        server.bannerRefreshSeconds = 30
        InitState.started = false
        PrivonorWave.initialize(activity.application)
        drainWave()
    }

    /**
     * Loads an MREC at the top and requires the load to be the only event so far.
     */
    private fun loadedBanner(id: String) {
        PrivonorWave.loadBannerAd(activity, id, PrivonorBannerConfig(PrivonorBannerSize.MREC, PrivonorBannerPosition.TOP), listener)
        drainWave()
        assertEquals(listOf("loaded"), events)
    }

    /**
     * The banner container is the last FrameLayout child of the content view; null means no banner
     * is attached.
     */
    private fun bannerContainer(): ViewGroup? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FrameLayout>().lastOrNull()
    }

    @Test fun aLoadedBannerIsShownAtTheConfiguredPosition() {
        loadedBanner("banner-top")
        // Loading alone attaches nothing; the container appears only after showBannerAd.
        assertNull(bannerContainer())
        PrivonorWave.showBannerAd("banner-top")
        drainWave()
        val container = bannerContainer()!!
        // Position TOP becomes top gravity, centred horizontally.
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (container.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "shown"), events)
        // The MREC size reaches the bid request as a banner height of 250.
        assertEquals(250, server.adRequests.last().bid_request.banner!!.h)
    }

    @Test fun aHiddenBannerIsGoneNotShownWhenRefreshedAndADestroyedOneRemoved() {
        server.bannerRefreshSeconds = 1
        loadedBanner("banner-hide")
        PrivonorWave.showBannerAd("banner-hide")
        PrivonorWave.startBannerAutoRefresh("banner-hide")
        // Hiding right after show and refresh start means the refresh below happens while the
        // banner is hidden.
        PrivonorWave.hideBannerAd("banner-hide")
        drainWave()
        assertEquals(View.GONE, bannerContainer()!!.visibility)
        Thread.sleep(1_500)
        drainWave()
        // The one-second refresh loads again but fires no shown event, because the banner is
        // hidden.
        assertEquals(listOf("loaded", "shown", "loaded"), events)
        PrivonorWave.showBannerAd("banner-hide")
        drainWave()
        assertEquals(listOf("loaded", "shown", "loaded", "shown"), events)
        PrivonorWave.destroyBannerAd("banner-hide")
        drainWave()
        assertNull(bannerContainer())
        // Destroying removes the container and ends with dismissed.
        assertEquals("dismissed", events.last())
    }

    @Test fun autoRefreshLoadsAgainUntilStoppedAndAfterAStartAgain() {
        server.bannerRefreshSeconds = 1
        loadedBanner("banner-refresh")
        PrivonorWave.startBannerAutoRefresh("banner-refresh")
        Thread.sleep(1_500)
        drainWave()
        assertEquals(listOf("loaded", "loaded"), events)
        PrivonorWave.stopBannerAutoRefresh("banner-refresh")
        // After the stop, 2.5 s covers more than two one-second intervals, yet the count stays at
        // 2: the first load plus one refresh.
        Thread.sleep(2_500)
        drainWave()
        assertEquals(2, server.adRequests.count { it.placement_config_id == "banner-refresh" })
        PrivonorWave.startBannerAutoRefresh("banner-refresh")
        Thread.sleep(1_500)
        drainWave()
        PrivonorWave.stopBannerAutoRefresh("banner-refresh")
        // Restarting brings exactly one more request within 1.5 s, and refresh is then stopped so
        // it does not keep running into later tests.
        assertEquals(3, server.adRequests.count { it.placement_config_id == "banner-refresh" })
    }

    @Test fun aBlankPlacementFailsTheLoad() {
        PrivonorWave.loadBannerAd(activity, " ", PrivonorBannerConfig(), listener)
        drainWave()
        // A placement of only a space counts as missing: the load fails and MISSING_PLACEMENT_ID
        // reaches the server's error reports.
        assertEquals(listOf("failed: Placement Id is missing"), events)
        assertTrue(server.errorReports.last().contains("MISSING_PLACEMENT_ID"))
    }

    @Test fun aLayoutFromXmlLoadsAndShowsThroughTheRegistry() {
        // The inflated layout carries its own placement and size, and the requests show placement
        // xml-banner with a banner height of 50.
        activity.setContentView(R.layout.wave_banner_layout)
        val layout = activity.findViewById<PrivonorBannerLayout>(R.id.wave_banner)!!
        layout.load(listener)
        drainWave()
        layout.show()
        drainWave()
        assertEquals(listOf("loaded", "shown"), events)
        // Showing puts exactly one child view into the layout itself.
        assertEquals(1, layout.childCount)
        assertEquals(50, server.adRequests.last().bid_request.banner!!.h)
        assertNotNull(server.adRequests.last { it.placement_config_id == "xml-banner" })
    }

    companion object {
        val server = WaveServer().install()
    }
}
