/*
 * Blocking HTTP helpers, so callers run them off the main thread. post sends a body to a path
 * under the configured base and returns the response bytes. hit fetches a tracking URL and checks
 * its status. Both set 10-second connect and read timeouts and always disconnect. A missing
 * endpoint property throws before any connection is opened.
 */
package io.privonor.wave.network

import java.net.HttpURLConnection
import java.net.URL

/**
 * The SDK's servers (config, ads, tracking, error reports), under one base address read from the
 * system property io.privonor.wave.endpoint; there is no built-in address.
 */
internal object WaveApi {
    const val ENDPOINT_PROPERTY = "io.privonor.wave.endpoint"

    fun post(path: String, body: ByteArray, contentType: String): ByteArray {
        val base = System.getProperty(ENDPOINT_PROPERTY)
            ?: throw IllegalStateException("No server address: set the system property $ENDPOINT_PROPERTY")
        // Trailing slashes of the base are dropped before the path is appended, so base B/ with
        // path /adm gives B/adm.
        val connection = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", contentType)
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            // Any status outside 2xx throws, and the finally block still disconnects.
            if (code !in 200..299) throw IllegalStateException("POST $path answered HTTP $code")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** Calls a tracking URL that an ad holds. */
    fun hit(url: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            val code = connection.responseCode
            // Uses the default GET method; 2xx and 3xx count as success, and the body is never
            // read.
            if (code !in 200..399) throw IllegalStateException("GET $url answered HTTP $code")
        } finally {
            connection.disconnect()
        }
    }

    private const val TIMEOUT_MILLIS = 10_000
}
