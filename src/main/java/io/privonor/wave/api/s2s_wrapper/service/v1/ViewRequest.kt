/*
 * Defines the protobuf request message for a view, which carries a required URL and required
 * tracking parameters, for the Wire library. The companion ADAPTER is the codec: it computes the
 * size, encodes with a forward or a reverse writer, decodes and redacts. Android parcelling runs
 * through the same adapter. Bytes under unrecognised tags are kept in unknownFields, take part in
 * equality and hashing, and are written back out when the request is encoded.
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
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * Both fields are non-null vals, so every instance is complete and immutable; to change a value,
 * use copy.
 */
class ViewRequest(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0
        )
    public val url: String,
    @field:WireField(
            tag = 2,
            adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
            label = WireField.Label.REQUIRED,
            schemaIndex = 1
        )
    public val tracking: TrackingParameters,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ViewRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so there is no builder path; use the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewRequest) return false
        // Requests that differ only in their preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (tracking != other.tracking) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field; the fold runs unknownFields, then
        // url, then tracking, each step as result * 37 + fieldHash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + tracking.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The URL goes through sanitize before it is printed, while tracking uses its own
        // toString.
        result += """url=${sanitize(url)}"""
        result += """tracking=$tracking"""
        return result.joinToString(prefix = "ViewRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(url = u) keeps the tracking and the
     * unknown bytes.
     */
    public fun copy(
        url: String = this.url,
        tracking: TrackingParameters = this.tracking,
        unknownFields: ByteString = this.unknownFields,
    ): ViewRequest = ViewRequest(url, tracking, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ViewRequest> = object : ProtoAdapter<ViewRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ViewRequest::class,
            "type.googleapis.com/proto.server.s2s_wrapper.ViewRequest",
            Syntax.PROTO_2,
            null,
            "proto/service-cloud/s2s-wrapper/service/v1/view_request.proto"
        ) {
            // The size is the unknown bytes plus the tagged url and tracking; both fields are
            // required, so both always count.
            public override fun encodedSize(`value`: ViewRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ViewRequest): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order after the unknown bytes, because the reverse
            // writer builds its output from the end; the final bytes match the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: ViewRequest): Unit {
                writer.writeBytes(value.unknownFields)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // Tags may come in any order, and a repeated tag keeps its last value. Tags other than
            // 1 and 2 are kept by readUnknownField and returned as unknownFields.
            public override fun decode(reader: ProtoReader): ViewRequest {
                var url: String? = null
                var tracking: TrackingParameters? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If either url or tracking is missing, missingRequiredFields throws instead of
                // building a request.
                return ViewRequest(
                    url = url ?: throw missingRequiredFields(url, "url"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    unknownFields = unknownFields
                )
            }

            // Redaction redacts the nested tracking parameters, keeps the URL and drops unknown
            // fields.
            public override fun redact(`value`: ViewRequest): ViewRequest = value.copy(
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                unknownFields = ByteString.EMPTY
            )
        }

        // The Parcelable creator is built from ADAPTER, so parcels hold the protobuf encoding of
        // the request.
        @JvmField
        public val CREATOR: Parcelable.Creator<ViewRequest> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
