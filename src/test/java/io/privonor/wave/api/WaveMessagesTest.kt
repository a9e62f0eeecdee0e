/*
 * Checks that the Wire-generated messages of the ad request, ad response, config and
 * billing-notify calls survive encoding and decoding unchanged. Each test builds a message from
 * nested sub-messages and passes it through roundTrip, which encodes it two ways, checks the size
 * and decodes it back. Each test then checks one rule of the format: unknown fields are carried
 * through, redact drops unknown fields but keeps declared ones, a missing required field fails
 * decoding, and enum values survive. The class fields placement, billing, bid and serverTimestamp
 * are shared building blocks for these messages.
 */
package io.privonor.wave.api

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.config.service.v1.AdapterConfig
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.ConfigRequest
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.ssp.service.v1.Consent
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest as OpenRtbBidRequest
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class WaveMessagesTest {
  // A server field this build does not declare (tag 1, varint 150): kept in unknownFields.
  private val serverTimestamp = Timestamp.ADAPTER.decode("089601".decodeHex())
  private val placement = Placement(id = "p1", type = PlacementType.VIDEO_REWARDED)
  /**
   * The byte fields are non-empty and differ from each other, so a field dropped or swapped during
   * encoding shows up as a difference after decoding.
   */
  private val billing = AuctionBillingEncrypted(price = "1".encodeUtf8(),
      margin_on_dsp = "2".encodeUtf8(), margin_on_publisher = "3".encodeUtf8())
  /**
   * bid fills scalar, enum, nested-message and repeated fields, so one value exercises most kinds
   * of field in the response.
   */
  private val bid = BidResponse(id = "b1", adm = "<vast/>", bid_id = "bid", imp_id = "imp", exp = 60,
      bidder = BidderInfo(name = "wave", advanced_bidding = AdvancedBidding.PRIVONOR),
      billing = billing, ext = BidExt(), apis = listOf(APIFramework.MRAID_2))

  /** Encodes forward and in reverse, checks both agree with encodedSize, decodes and compares. */
  private fun <M : Any> roundTrip(adapter: ProtoAdapter<M>, value: M): M {
    // encodeByteString and the hand-driven ProtoWriter below must give identical bytes, so any
    // disagreement between the two encoders fails the test.
    val bytes = adapter.encodeByteString(value)
    val forward = Buffer().also { adapter.encode(ProtoWriter(it), value) }.readByteString()
    assertEquals(bytes, forward)
    // encodedSize is computed apart from the encoders; a wrong size would corrupt the length
    // prefix when this message is nested in another.
    assertEquals(adapter.encodedSize(value), bytes.size)
    // equals compares every field, unknownFields included, so anything lost on either side fails
    // here.
    return adapter.decode(bytes).also { assertEquals(value, it) }
  }

  @Test fun adRequestRoundTrips() {
    val request = RequestAdRequest(
      bid_request = BidRequest(app = App(), device = OpenRtbBidRequest.Device(), user = User(),
          bidfloor = 0.5),
      sdk = SDK(), session = Session(id = "s1"), placement_config_id = "p1", request_id = "r1",
      ext = RequestAdExt(
        meta_ext = MetaRequestAdExt(bid_token = "t", app_id = "a"),
        mintegral_ext = MintegralRequestAdExt(buyeruid = "b", orientation = Orientation.LANDSCAPE,
            displaymanagerver = "1", appid = "m"),
      ),
      consent = Consent(gdpr_applies = true, tc_string = "CP"),
      timestamp = serverTimestamp,
    )
    // After the full request round trip, the nested Timestamp still holds the three bytes of the
    // undeclared field, so unknown fields survive inside nested messages and not only at the top
    // level.
    assertEquals(ByteString.of(0x08, 0x96.toByte(), 0x01), roundTrip(RequestAdRequest.ADAPTER,
        request).timestamp!!.unknownFields)
  }

  @Test fun adResponseRoundTripsAndRedacts() {
    val response = RequestAdResponse(bid_response = bid, request_id = "r1", placement = placement,
        exchange_name = Name.WAVE, meta = RequestAdResponse.MetaParams(placement_id = "m1"))
    roundTrip(RequestAdResponse.ADAPTER, response)

    // The copy adds unknown bytes so that redact has something to remove; equality with the
    // original then shows those bytes were stripped and every declared field was kept.
    val redacted = RequestAdResponse.ADAPTER.redact(response.copy(unknownFields = "x".encodeUtf8()))
    assertEquals(response, redacted)
    // The repeated enum list comes through redact unchanged.
    assertEquals(listOf(APIFramework.MRAID_2), redacted.bid_response.apis)

    // An exchange number this build does not know (tag 18, value 999) is kept as an unknown field.
    val newer = Buffer().write(RequestAdResponse.ADAPTER.encodeByteString(
        response.copy(exchange_name = null))).write("9001e707".decodeHex()).readByteString()
    // exchange_name is nulled first, so the appended bytes are the only copy of that field; an
    // enum number the adapter does not recognise lands in unknownFields instead of failing the
    // decode.
    assertEquals("9001e707".decodeHex(), RequestAdResponse.ADAPTER.decode(newer).unknownFields)
  }

  @Test fun adResponseWithoutRequestIdFailsToDecode() {
    // Only tags 1 and 3 are written by hand, so every other field, request_id included, is absent
    // from the bytes.
    val bytes = Buffer().also {
      BidResponse.ADAPTER.encodeWithTag(ProtoWriter(it), 1, bid)
      Placement.ADAPTER.encodeWithTag(ProtoWriter(it), 3, placement)
    }.readByteString()
    // Decoding rejects the message with an IllegalStateException that names the missing field,
    // which shows request_id is required by this adapter.
    val e = assertThrows(IllegalStateException::class.java) { RequestAdResponse.ADAPTER.decode(bytes) }
    assertTrue(e.message!!.contains("request_id"))
  }

  @Test fun configAndTrackingRoundTrip() {
    roundTrip(ConfigRequest.ADAPTER, ConfigRequest(listOf("en", "de"), tcf_config_version = 3))
    // A list of AdapterConfig checks that repeated message fields round-trip.
    roundTrip(Config.ADAPTER, Config(tcf = TCF(), adapter_configs = listOf(
        AdapterConfig(name = AdvancedBidding.META, app_id = "meta-app", init_timeout = 500))))

    // NotifyRequest nests tracking parameters several levels deep and reuses serverTimestamp, so
    // unknown fields also travel inside this message.
    val notify = NotifyRequest(timestamp = serverTimestamp, billing = billing,
      tracking = TrackingParameters(
        auction = TrackingParameters.Auction(id = "a", bid_id = "b", imp_id = "i",
            bidder_name = "wave", exchange_name = Name.APPLOVIN),
        sdk = SDK(), session = Session("s"), user = User(), device = OpenRtbBidRequest.Device(),
        campaign = TrackingParameters.Campaign(id = "c"), app = App(), placement = placement))
    roundTrip(NotifyRequest.ADAPTER, notify)
    // redact keeps a non-default enum deep inside tracking.auction, so ordinary enum fields are
    // not cleared.
    assertEquals(Name.APPLOVIN,
        NotifyRequest.ADAPTER.redact(notify).tracking.auction.exchange_name)
  }
}
