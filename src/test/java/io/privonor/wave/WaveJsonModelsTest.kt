/*
 * Round-trips the SDK's JSON models through the shared Moshi instance from ServiceLocator. The
 * models cover ad cache entries, pending billing requests, adapter configs, Sentry breadcrumbs and
 * events, TCF consent data, and fullscreen VAST and MRAID ads. roundTrip writes a value to JSON,
 * reads it back with the adapter for its class, and asserts equality. The tests also check
 * required and defaulted fields, field placement in Sentry events, date and nested vendor parsing
 * in TCF data, and that ByteString extras and cached video paths survive serialization.
 */
package io.privonor.wave

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.wire.WireJsonAdapterFactory
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.AdResponseExtraValue.AnyExtra
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.InstallPromptModel
import io.privonor.wave.dsp.domain.fullscreen.vast.UIOptions
import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.config.AdapterConfig
import io.privonor.wave.mediation.adapter.config.AdaptersConfigWrapper
import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import io.privonor.wave.sentry.model.SentryBreadcrumbValue
import io.privonor.wave.sentry.model.SentryBreadcrumbs
import io.privonor.wave.sentry.model.SentryLevel
import io.privonor.wave.sentry.model.SentryAppContext
import io.privonor.wave.sentry.model.SentryContexts
import io.privonor.wave.sentry.model.SentryDeviceContext
import io.privonor.wave.sentry.model.SentryEvent
import io.privonor.wave.sentry.model.SentryEx
import io.privonor.wave.sentry.model.SentryMessage
import io.privonor.wave.sentry.model.SentryOsContext
import io.privonor.wave.sentry.model.SentryUser
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.tcf.TCFModel
import io.privonor.wave.util.joshi.ByteStringJsonAdapter
import io.privonor.wave.util.joshi.DateJsonAdapter
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class WaveJsonModelsTest {
  /**
   * Uses the same lazily built Moshi instance as the SDK, so the adapters tested here are the ones
   * the SDK uses.
   */
  private val moshi = ServiceLocator.moshi.value
  /**
   * The billing fields are ByteStrings, encoded from the UTF-8 text "1", "2" and "3".
   */
  private val billing = AuctionBillingEncrypted(price = "1".encodeUtf8(),
      margin_on_dsp = "2".encodeUtf8(), margin_on_publisher = "3".encodeUtf8())

  /**
   * T is reified so that T::class.java can select the adapter. The parsed copy must equal the
   * original and is returned for further checks.
   */
  private inline fun <reified T> roundTrip(value: T): T {
    val adapter = moshi.adapter(T::class.java)
    return adapter.fromJson(adapter.toJson(value))!!.also { assertEquals(value, it) }
  }

  @Test fun adCacheEntryRoundTripsAndRequiresCreatedAt() {
    val response = RequestAdResponse(request_id = "r1", placement = Placement("p1", PlacementType.BANNER),
        bid_response = BidResponse(id = "b", adm = "<vast/>", bid_id = "bid", imp_id = "i", exp = 30,
            bidder = BidderInfo("wave", AdvancedBidding.PRIVONOR), billing = billing))
    roundTrip(RetrievedAd(response, createdAt = 1000L))

    // JSON without createdAt is rejected rather than defaulted. The exception message names the
    // missing field.
    val e = assertThrows(JsonDataException::class.java) {
      moshi.adapter(RetrievedAd::class.java).fromJson("""{"response":${moshi.adapter(
          RequestAdResponse::class.java).toJson(response)}}""")
    }
    assertTrue(e.message!!.contains("createdAt"))
  }

  @Test fun pendingBillingRequestRoundTripsAndDefaultsAdRevenue() {
    val notify = NotifyRequest(timestamp = Timestamp(), billing = billing, tracking = TrackingParameters(
        auction = TrackingParameters.Auction(id = "a", bid_id = "b", imp_id = "i", bidder_name = "w"),
        sdk = SDK(), session = Session("s"), user = User(), device = BidRequest.Device(),
        campaign = TrackingParameters.Campaign(), app = App()))
    roundTrip(PendingRequestInfo(notify, adRevenue = 0.25))

    val json = moshi.adapter(NotifyRequest::class.java).toJson(notify)
    // Only the request is given; adRevenue is left out.
    val read = moshi.adapter(PendingRequestInfo::class.java).fromJson("""{"request":$json}""")!!
    assertEquals(notify, read.request)
    // A missing adRevenue reads back as null instead of failing.
    assertNull(read.adRevenue)
  }

  @Test fun adapterConfigsAndSentryBreadcrumbsRoundTrip() {
    roundTrip(AdaptersConfigWrapper(listOf(AdapterConfig(AdapterManifest.META, appId = "m", timeout = 5))))
    roundTrip(SentryBreadcrumbs(listOf(SentryBreadcrumbValue(timestamp = 7, type = "t",
        category = "c", message = "m", data = mapOf("k" to "v"), level = SentryLevel.WARNING))))
  }

  @Test fun sentryEventKeepsEachFieldInItsPlace() {
    val event = SentryEvent(SentryMessage("TAG"), SentryLevel.FATAL, logger = "l", release = "r",
        serverName = null, environment = "e", breadcrumbs = null, exception = SentryEx(IllegalStateException("x")),
        user = SentryUser("u", ""), contexts = SentryContexts(
            SentryDeviceContext("d", null, null, null, null, null, null, null, 1, 2, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null),
            SentryOsContext("Android", "15", "b", "k", false), SentryAppContext(null, null, "p", null, null, null)))
    // The event is compared field by field instead of as a whole.
    val back = moshi.adapter(SentryEvent::class.java).let { it.fromJson(it.toJson(event))!! }
    // Logger, release, environment and level must each read back into their own field and not be
    // swapped.
    assertEquals(listOf("l", "r", "e", SentryLevel.FATAL), listOf(back.logger, back.release, back.environment, back.level))
    assertEquals(event.exception, back.exception)
    assertEquals(event.contexts.device, back.contexts.device)
  }

  @Test fun tcfConfigAndVendorListRoundTrip() {
    val vendor = """{"id":1,"name":"V","usesCookies":true,"cookieRefresh":false,
        "usesNonCookieAccess":false,"urls":[{"langId":"en","privacy":"https://p","legIntClaim":null}]}"""
    val gvl = """{"gvlSpecificationVersion":3,"vendorListVersion":9,"tcfPolicyVersion":5,
        "lastUpdated":"2024-01-02T03:04:05Z","purposes":{},"stacks":{},"vendors":{"1":$vendor}}"""
    val adapter = moshi.adapter(TCFModel::class.java)
    val model = adapter.fromJson("""{"tcf":{},"tcfConfig":{"additionalVendors":{},
        "googleVendors":{},"optInScreenMainDescription":"d","gvl":$gvl}}""")!!
    // The lastUpdated ISO-8601 UTC string is parsed into a Date, and 1704164645000 is that instant
    // in epoch milliseconds.
    assertEquals(1704164645000L, model.tcfConfig!!.gvl.lastUpdated.time)
    // Vendors are keyed by their id as a string, and each vendor's urls list keeps its privacy
    // link.
    assertEquals("https://p", model.tcfConfig!!.gvl.vendors.getValue("1").urls.single().privacy)
    roundTrip(model)
  }

  @Test fun fullscreenVastAndMraidAdsRoundTrip() {
    val media = VastMediaFile("https://v.mp4", null, null, "video/mp4", 500, 320, 480, false, true, null)
    val vast = FullscreenAd.Vast("id", AdType.INTERSTITIAL, "p", "wave", Auction("a", "b", "i"),
        Experiment("g", "n"), null, null, Campaign("c", null, null, null), TestUser(false, null),
        true, null, null, listOf("https://imp"), "payload", false,
        VastModel(mapOf("start" to listOf("https://s")), media, listOf("https://view"), null, null, null),
        UIOptions(UIOptions.Video(null, 5, null, UIOptions.Video.CompletionType.LOOP),
            UIOptions.EndCard(false, null)), videoUrl = "/cache/v.mp4")
    // installPrompt is set after construction, yet it still has to be serialized with the ad.
    vast.installPrompt = InstallPromptModel("https://t", "/t", "{}")
    val mraid = FullscreenAd.MRAID("id", AdType.VIDEO_REWARDED, "p", "wave", Auction("a", "b", "i"),
        Experiment(null, null), 2, listOf(Experiment("g", "n")), Campaign(null, null, null, "en"),
        TestUser(null, true), false, mapOf("x" to AdResponseExtraValue(AnyExtra("t", "hi".encodeUtf8()),
            null, null, null, null)), "https://view", null, emptyList(), "payload", true)
    for (ad in listOf(vast, mraid)) {
      val adapter = moshi.adapter(ad.javaClass)
      val json = adapter.toJson(ad)
      // The check compares JSON text: the re-read ad must serialize to exactly the same JSON as
      // the original.
      assertEquals(json, adapter.toJson(adapter.fromJson(json)))
    }
    // The local videoUrl is written into the JSON, so a cached file path survives the round trip.
    assertTrue(moshi.adapter(FullscreenAd.Vast::class.java).toJson(vast).contains("/cache/v.mp4"))
    // The AnyExtra's bytes are written as the plain text "hi" under "value".
    assertTrue(moshi.adapter(FullscreenAd.MRAID::class.java).toJson(mraid).contains("\"value\":\"hi\""))
  }
}
