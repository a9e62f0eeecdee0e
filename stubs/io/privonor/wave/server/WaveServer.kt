package io.privonor.wave.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.privonor.wave.api.config.service.v1.AdapterConfig
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.ConfigRequest
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the Privonor Wave servers: one loopback HTTP server on a free port that decodes the
 * SDK's requests and answers with messages built from them.
 * - POST /config (ConfigRequest): a Config whose adapter configs name [adapters] (PRIVONOR), each
 *   with an app id made from the request's languages, the TCF config and whether TCF applies.
 * - POST /errors (a JSON error report): kept in [errorReports].
 * The SDK finds it through the system property io.privonor.wave.endpoint, set to [url].
 */
class WaveServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Whether the config says that TCF consent applies. */
    @Volatile
    var tcfApplies = true

    /** The adapters that the config names. */
    val adapters: MutableList<AdvancedBidding> = CopyOnWriteArrayList(listOf(AdvancedBidding.PRIVONOR))

    val configRequests: MutableList<ConfigRequest> = CopyOnWriteArrayList()
    val errorReports: MutableList<String> = CopyOnWriteArrayList()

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
        server.createContext("/errors") { exchange ->
            errorReports += String(exchange.requestBody.readBytes())
            answer(exchange, "{}".toByteArray(), "application/json")
        }
        server.start()
    }

    /** Points the SDK at this server. */
    fun install(): WaveServer = apply { System.setProperty("io.privonor.wave.endpoint", url) }

    private fun answer(exchange: HttpExchange, body: ByteArray, contentType: String) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)
}
