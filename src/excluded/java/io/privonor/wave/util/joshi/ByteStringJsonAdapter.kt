package io.privonor.wave.util.joshi

import json.FromJson
import json.ToJson
import okio.ByteString

internal class ByteStringJsonAdapter {
    @ToJson
    fun toJson(byteString: ByteString): String {
        // The bytes are decoded as UTF-8 text, so only valid UTF-8 survives the round trip intact.
        return byteString.string(Charsets.UTF_8)
    }

    @FromJson
    fun fromJson(json: String): ByteString {
        return ByteString.encodeString(json, Charsets.UTF_8)
    }
}
