/*
 * Defines the protobuf response message for a click, which holds one required URL, for the Wire
 * library. The companion ADAPTER sizes, encodes, decodes and redacts it, and the Parcelable
 * CREATOR is built on that adapter. Bytes under tags other than 1 are kept in unknownFields and
 * written back out, so content under unrecognised tags is not lost in a round trip.
 */
package io.privonor.wave.api.s2s_wrapper.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ClickResponse(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0
        )
    public val url: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ClickResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws; build responses with the constructor or with copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClickResponse) return false
        // Equality covers the preserved unknown bytes as well as url.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is computed once and cached in the inherited hashCode field; 0 means it has not
        // been computed yet.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The URL is passed through sanitize before it is printed.
        result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "ClickResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields):
            ClickResponse = ClickResponse(url, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ClickResponse> = object : ProtoAdapter<ClickResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ClickResponse::class,
            "type.googleapis.com/proto.server.s2s_wrapper.ClickResponse",
            Syntax.PROTO_2,
            null,
            "proto/service-cloud/s2s-wrapper/service/v1/click_response.proto"
        ) {
            // For example, url "abc" adds 5 bytes: one for the tag-1 key, one for the length and
            // three for the characters. The unknown bytes are added to that.
            public override fun encodedSize(`value`: ClickResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ClickResponse): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the unknown bytes are written before the URL in
            // order to end up after it in the output.
            public override fun encode(writer: ReverseProtoWriter, `value`: ClickResponse): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // If tag 1 appears more than once, the last value wins. Every other tag is stored as
            // unknown bytes.
            public override fun decode(reader: ProtoReader): ClickResponse {
                var url: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A response without tag 1 makes missingRequiredFields throw.
                return ClickResponse(
                    url = url ?: throw missingRequiredFields(url, "url"),
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields; the URL is kept as it is.
            public override fun redact(`value`: ClickResponse): ClickResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling encodes the response with ADAPTER, and unparcelling decodes it with ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<ClickResponse> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
