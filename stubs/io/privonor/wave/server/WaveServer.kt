package io.privonor.wave.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.privonor.wave.api.config.service.v1.AdapterConfig
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.ConfigRequest
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import com.squareup.moshi.Moshi
import io.privonor.wave.ad.AdType
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.reward.v1.Reward
import io.privonor.wave.api.ssp.service.v1.Banner
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.api.ssp.service.v1.Price
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel
import io.privonor.wave.util.joshi.ByteStringJsonAdapter
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the Privonor Wave servers: one loopback HTTP server on a free port that decodes the
 * SDK's requests and answers with messages built from them.
 * - POST /config (ConfigRequest): a Config whose adapter configs name [adapters] (PRIVONOR), each
 *   with an app id made from the request's languages, the TCF config and whether TCF applies.
 * - POST /tcf (the config's TCF message): the TCF config JSON (opt-in text, a global vendor list
 *   whose vendors are [adapters], over [purposes]).
 * - POST /errors (a JSON error report): kept in [errorReports].
 * - POST /ad (RequestAdRequest): a RequestAdResponse with a PRIVONOR bid for the request's
 *   placement at [price] (or the request's floor, if higher), expiring after [expirySeconds]; its
 *   markup is a fullscreen ad in the SDK's JSON models: a VAST video of [videoSeconds] for the
 *   [rewardedPlacements], an MRAID page for the others, with tracking URLs on this server; for a
 *   banner request, a banner bid of the requested size with its HTML markup and the refresh rate
 *   ([bannerRefreshSeconds]).
 * - POST /adm (GetAdmRequest): the MRAID page of an auction. GET /track/...: kept in [trackingHits].
 * The SDK finds it through the system property io.privonor.wave.endpoint, set to [url].
 */
class WaveServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Whether the config says that TCF consent applies. */
    @Volatile
    var tcfApplies = true

    /** The adapters that the config names. */
    val adapters: MutableList<AdvancedBidding> = CopyOnWriteArrayList(listOf(AdvancedBidding.PRIVONOR))

    /** The purposes that the TCF config's vendor list names, numbered from 1. */
    val purposes: MutableList<String> = CopyOnWriteArrayList(listOf("Store and/or access information on a device", "Select personalised ads"))

    /** Seconds after which a shown banner is loaded again, sent with each banner bid. */
    @Volatile
    var bannerRefreshSeconds = 30L

    val adRequests: MutableList<RequestAdRequest> = CopyOnWriteArrayList()
    val configRequests: MutableList<ConfigRequest> = CopyOnWriteArrayList()
    val errorReports: MutableList<String> = CopyOnWriteArrayList()

    /** Placements whose ads are rewarded VAST videos; the others get interstitial MRAID pages. */
    val rewardedPlacements: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    @Volatile
    var price = 2.5
    @Volatile
    var expirySeconds = 3600
    @Volatile
    var videoSeconds = 1
    /** The reward that each rewarded placement's bid carries. */
    @Volatile
    var reward = Reward(amount = 10f, currency = "coins")
    val trackingHits: MutableList<String> = CopyOnWriteArrayList()

    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        server.createContext("/config") { exchange ->
            val request = ConfigRequest.ADAPTER.decode(exchange.requestBody.readBytes())
            configRequests += request
            val config = Config(
                tcf = TCF(),
                adapter_configs = adapters.map { AdapterConfig(name = it, app_id = "${it.name.lowercase()}-${request.preferred_languages.joinToString(",")}", init_timeout = 5_000L) },
                log_enabled = true,
                cmp_available = tcfApplies,
            )
            answer(exchange, Config.ADAPTER.encode(config), "application/x-protobuf")
        }
        server.createContext("/tcf") { exchange ->
            TCF.ADAPTER.decode(exchange.requestBody.readBytes())
            answer(exchange, tcfConfig().toByteArray(), "application/json")
        }
        server.createContext("/errors") { exchange ->
            errorReports += String(exchange.requestBody.readBytes())
            answer(exchange, "{}".toByteArray(), "application/json")
        }
        server.createContext("/ad") { exchange ->
            val request = RequestAdRequest.ADAPTER.decode(exchange.requestBody.readBytes())
            adRequests += request
            val banner = request.bid_request.banner
            val response = if (banner != null) bannerBidFor(request, banner) else bidFor(request)
            answer(exchange, RequestAdResponse.ADAPTER.encode(response), "application/x-protobuf")
        }
        server.createContext("/adm") { exchange ->
            val auction = GetAdmRequest.ADAPTER.decode(exchange.requestBody.readBytes()).auction_id
            answer(exchange, "<html><body><h1>Ad of auction $auction</h1></body></html>".toByteArray(), "text/html")
        }
        server.createContext("/track") { exchange ->
            trackingHits += exchange.requestURI.toString()
            answer(exchange, ByteArray(0), "text/plain")
        }
        server.start()
    }

    /** Points the SDK at this server. */
    fun install(): WaveServer = apply { System.setProperty("io.privonor.wave.endpoint", url) }

    private fun bannerBidFor(request: RequestAdRequest, banner: Banner): RequestAdResponse {
        val bid = BidResponse(
            id = request.bid_request.id ?: request.request_id,
            adm = "<html><body style=\"margin:0;background:#1e88e5;color:#fff\">Banner ${banner.w}x${banner.h} " +
                "for ${request.placement_config_id}</body></html>",
            exp = 300,
            bid_id = "bid-${request.request_id}",
            imp_id = request.placement_config_id,
            bidder = BidderInfo(name = "privonor", advanced_bidding = AdvancedBidding.PRIVONOR),
            billing = AuctionBillingEncrypted(
                price = "0.50".encodeUtf8(), margin_on_dsp = "0".encodeUtf8(), margin_on_publisher = "0".encodeUtf8(),
            ),
            w = banner.w,
            h = banner.h,
        )
        return RequestAdResponse(
            bid_response = bid,
            request_id = request.request_id,
            placement = Placement(id = request.placement_config_id, type = PlacementType.BANNER),
            banner_refresh_rate_seconds = bannerRefreshSeconds,
        )
    }

    private fun bidFor(request: RequestAdRequest): RequestAdResponse {
        val placementId = request.placement_config_id
        val rewarded = placementId in rewardedPlacements
        val bidPrice = maxOf(price, request.bid_request.bidfloor ?: 0.0)
        val auction = Auction(id = "auction-${request.request_id}", bidId = "bid-${request.request_id}", impressionId = "imp-$placementId")
        val track = { event: String -> "$url/track/$event?placement=$placementId&bid=${auction.bidId}" }
        val adType = if (rewarded) AdType.VIDEO_REWARDED else AdType.INTERSTITIAL
        val campaign = Campaign(null, "creative-$placementId", null, null)
        val moshi = Moshi.Builder().add(ByteStringJsonAdapter()).build()
        val markup = if (rewarded) {
            val video = VastMediaFile("$url/media/$placementId.mp4", null, "progressive", "video/mp4", 800, 640, 360, true, true, null, duration = videoSeconds)
            val events = listOf("start", "pause", "resume", "close", "error").associateWith { listOf(track(it)) }
            moshi.adapter(FullscreenAd.Vast::class.java).toJson(FullscreenAd.Vast(
                auction.id, adType, placementId, "PRIVONOR", auction, Experiment(null, null), null, null,
                campaign, TestUser(null, null), true, track("click"), null, listOf(track("impression")), placementId, false,
                VastModel(events, video, listOf(track("view")), null, null, null), null,
            ))
        } else {
            moshi.adapter(FullscreenAd.MRAID::class.java).toJson(FullscreenAd.MRAID(
                auction.id, adType, placementId, "PRIVONOR", auction, Experiment(null, null), null, null,
                campaign, TestUser(null, null), true, null, track("view"), track("click"), listOf(track("impression")), placementId, false,
            ))
        }
        val bid = BidResponse(
            id = auction.id, adm = markup, exp = expirySeconds, bid_id = auction.bidId, imp_id = auction.impressionId,
            bidder = BidderInfo(name = "PRIVONOR", advanced_bidding = AdvancedBidding.PRIVONOR),
            billing = AuctionBillingEncrypted(price = bidPrice.toString().encodeUtf8(), margin_on_dsp = "0".encodeUtf8(), margin_on_publisher = "0".encodeUtf8()),
        )
        val placement = Placement(
            id = placementId,
            type = if (rewarded) PlacementType.VIDEO_REWARDED else PlacementType.VIDEO_INTERSTITIAL,
            reward = if (rewarded) reward else null,
        )
        return RequestAdResponse(bid_response = bid, request_id = request.request_id, placement = placement, price = Price(raw = bidPrice))
    }

    private fun tcfConfig(): String {
        fun byId(entries: List<JSONObject>) = JSONObject().apply { entries.forEach { put(it.getInt("id").toString(), it) } }
        val purposeEntries = purposes.mapIndexed { i, name ->
            JSONObject().put("id", i + 1).put("name", name).put("description", "$name.").put("illustrations", JSONArray())
        }
        val vendorEntries = adapters.mapIndexed { i, adapter ->
            JSONObject().put("id", i + 1).put("name", adapter.name).put("purposes", JSONArray(purposes.indices.map { it + 1 }))
                .put("usesCookies", false).put("cookieRefresh", false).put("usesNonCookieAccess", true).put("urls", JSONArray())
        }
        val gvl = JSONObject().put("gvlSpecificationVersion", 3).put("vendorListVersion", 1).put("tcfPolicyVersion", 5)
            .put("lastUpdated", System.currentTimeMillis().toString()).put("purposes", byId(purposeEntries))
            .put("stacks", JSONObject()).put("vendors", byId(vendorEntries))
        val description = "We and our ${adapters.size} partners use your device's data to: ${purposes.joinToString()}. " +
            "<a href=\"$url/vendors\">Our partners</a>"
        return JSONObject().put("additionalVendors", JSONObject()).put("googleVendors", JSONObject())
            .put("optInScreenMainDescription", description).put("gvl", gvl).toString()
    }

    private fun answer(exchange: HttpExchange, body: ByteArray, contentType: String, code: Int = 200) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)
}
