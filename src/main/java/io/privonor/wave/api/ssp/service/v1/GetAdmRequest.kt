/*
 * Holds a request message whose single required field, auction_id, is a non-null string, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Decoding collects tag 1
 * and keeps every other tag as unknown bytes, and encoding writes auction_id together with those
 * bytes. copy, redact and CREATOR all build on the same constructor and adapter, and equals and
 * hashCode cover auction_id together with the unknown bytes.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * auction_id is marked REQUIRED and typed non-null, so no instance can be built without one.
 */
public class GetAdmRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    public val auction_id: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetAdmRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns a new request with auction_id or the unknown bytes replaced; redact calls it to
     * clear only the unknown bytes.
     */
    public fun copy(auction_id: String = this.auction_id, unknownFields: ByteString =
            this.unknownFields): GetAdmRequest = GetAdmRequest(auction_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetAdmRequest) return false
        // Unknown bytes count toward equality, so two requests with the same auction_id but
        // different unrecognized tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (auction_id != other.auction_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is computed once and kept in the inherited cache; if the unknown bytes hash
        // to h, the result is h*37 plus the hash of auction_id.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + auction_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // auction_id cannot be null, so it is always printed, after passing through Wire's
        // sanitize.
        result += """auction_id=${sanitize(auction_id)}"""
        return result.joinToString(prefix = "GetAdmRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetAdmRequest> = object : ProtoAdapter<GetAdmRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetAdmRequest::class, 
            "type.googleapis.com/wave.api.GetAdmRequest", 
            PROTO_2, 
            null, 
            "api/ssp/service/default_datamarketplace.proto"
        ) {
            // auction_id is never null, so its tagged size always counts, added to the size of the
            // unknown bytes.
            override fun encodedSize(`value`: GetAdmRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.auction_id)
                return size
            }

            // Writes tag 1 first and the unknown bytes after it; encodedSize must agree with this
            // output.
            override fun encode(writer: ProtoWriter, `value`: GetAdmRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auction_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so the unknown bytes are written first in
            // order to land after auction_id in the final output.
            override fun encode(writer: ReverseProtoWriter, `value`: GetAdmRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auction_id)
            }

            // If tag 1 never appears, auction_id stays null and the !! below throws
            // NullPointerException, so a payload without the required field fails to decode; if
            // tag 1 repeats, the last value wins.
            override fun decode(reader: ProtoReader): GetAdmRequest {
                var auction_id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> auction_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetAdmRequest(
                    auction_id = auction_id!!,
                    unknownFields = unknownFields
                )
            }

            // auction_id is kept, since it is not marked redacted; only the unknown bytes are
            // removed.
            override fun redact(`value`: GetAdmRequest): GetAdmRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Android Parcels rebuild a GetAdmRequest by decoding its bytes through ADAPTER.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<GetAdmRequest> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
