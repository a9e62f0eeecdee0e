/*
 * Defines the protobuf request message for a click: a required URL, required tracking parameters
 * and two optional boolean flags. The message is serialised by the Wire library through the
 * companion ADAPTER, which sizes, encodes, decodes and redacts it. The same adapter backs the
 * Android Parcelable CREATOR. A null flag means the field is absent on the wire, which is
 * different from false. Bytes under unrecognised tags are kept in unknownFields, so they survive a
 * round trip.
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
 * url and tracking must always be present. direct_click_url and autoclick default to null, and
 * null means "not sent", not false.
 */
class ClickRequest(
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
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 2
        )
    public val direct_click_url: Boolean? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 3
        )
    public val autoclick: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ClickRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so there is no builder path; use the constructor or copy to make changed
     * requests.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClickRequest) return false
        // Preserved unknown bytes count in equality, so requests that differ only in unrecognised
        // tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (tracking != other.tracking) return false
        if (direct_click_url != other.direct_click_url) return false
        if (autoclick != other.autoclick) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field once it has been computed. A null
        // optional flag contributes 0, so null and a flag whose own hash is 0 fold in the same
        // way.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + (direct_click_url?.hashCode() ?: 0)
            result = result * 37 + (autoclick?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The URL is passed through Wire's sanitize before it is printed, unlike the other fields.
        result += """url=${sanitize(url)}"""
        result += """tracking=$tracking"""
        // Absent optional flags are left out of the text, so a request with neither flag prints
        // only url and tracking.
        if (direct_click_url != null) result += """direct_click_url=$direct_click_url"""
        if (autoclick != null) result += """autoclick=$autoclick"""
        return result.joinToString(prefix = "ClickRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Passing null for a flag in copy clears it, so it is no longer sent on the wire.
     */
    public fun copy(
        url: String = this.url,
        tracking: TrackingParameters = this.tracking,
        direct_click_url: Boolean? = this.direct_click_url,
        autoclick: Boolean? = this.autoclick,
        unknownFields: ByteString = this.unknownFields,
    ): ClickRequest = ClickRequest(url, tracking, direct_click_url, autoclick, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ClickRequest> = object : ProtoAdapter<ClickRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ClickRequest::class,
            "type.googleapis.com/proto.server.s2s_wrapper.ClickRequest",
            Syntax.PROTO_2,
            null,
            "proto/service-cloud/s2s-wrapper/service/v1/click_request.proto"
        ) {
            // A null optional field adds 0 bytes. For example, autoclick = true adds 2 bytes: one
            // for the tag-4 key and one for the boolean value.
            public override fun encodedSize(`value`: ClickRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.direct_click_url)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.autoclick)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ClickRequest): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.direct_click_url)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.autoclick)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order with the unknown bytes first, because the
            // reverse writer prepends; the result matches the forward encode byte for byte.
            public override fun encode(writer: ReverseProtoWriter, `value`: ClickRequest): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.autoclick)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.direct_click_url)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // Fields may arrive in any order, and a tag that appears twice keeps its last value.
            // Unrecognised tags are collected as unknownFields.
            public override fun decode(reader: ProtoReader): ClickRequest {
                var url: String? = null
                var tracking: TrackingParameters? = null
                var direct_click_url: Boolean? = null
                var autoclick: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        3 -> direct_click_url = ProtoAdapter.BOOL.decode(reader)
                        4 -> autoclick = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Only url and tracking are checked. A missing one makes missingRequiredFields
                // throw, while missing flags simply stay null.
                return ClickRequest(
                    url = url ?: throw missingRequiredFields(url, "url"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    direct_click_url = direct_click_url,
                    autoclick = autoclick,
                    unknownFields = unknownFields
                )
            }

            // Redaction redacts only the nested tracking parameters and drops unknown fields; url
            // and both flags are copied unchanged.
            public override fun redact(`value`: ClickRequest): ClickRequest = value.copy(
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                unknownFields = ByteString.EMPTY
            )
        }

        // The Parcelable creator reuses ADAPTER, so parcels carry the same bytes as the protobuf
        // encoding.
        @JvmField
        public val CREATOR: Parcelable.Creator<ClickRequest> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
