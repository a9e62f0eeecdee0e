/*
 * Moshi adapter that writes a ByteString as its UTF-8 decoded text and reads JSON text back as its
 * UTF-8 bytes.
 */
package io.privonor.wave.util.joshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import okio.ByteString
import okio.ByteString.Companion.encode

internal class ByteStringJsonAdapter {
    @ToJson
    fun toJson(byteString: ByteString): String {
        return byteString.string(Charsets.UTF_8)
    }

    @FromJson
    fun fromJson(json: String): ByteString {
        return json.encode(Charsets.UTF_8)
    }
}
