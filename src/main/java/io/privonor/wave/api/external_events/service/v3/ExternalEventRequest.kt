/*
 * Models a request carrying a required device timestamp and tracking parameters, plus two optional
 * forms of extra info: raw bytes under tag 3 and a structured ExternalEventAdditionalInfo under
 * tag 4. ADAPTER converts it to and from proto2 bytes and hands each nested field to that type's
 * own ADAPTER, so additional_info_plain is written by the ExternalEventAdditionalInfo adapter
 * inside this message. The two optional fields are independent, and nothing here requires or
 * forbids setting both. Decoding fails unless both required fields arrive, and unknown tags are
 * kept and re-emitted.
 */
package io.privonor.wave.api.external_events.service.v3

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
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * device_timestamp and tracking are non-null; additional_info is opaque bytes that this class
 * never parses, while additional_info_plain is a full message that is encoded, compared and
 * redacted field by field.
 */
class ExternalEventRequest(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val device_timestamp: Timestamp,
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val tracking: TrackingParameters,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 2,
    )
    val additional_info: ByteString? = null,
    @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.external_events.service.v3.ExternalEventAdditionalInfo#ADAPTER",
        schemaIndex = 3,
    )
    val additional_info_plain: ExternalEventAdditionalInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExternalEventRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so changed requests have to be made through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * unknownFields are compared first, so two requests with identical known fields but different
     * preserved bytes are unequal. additional_info compares by byte content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExternalEventRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (device_timestamp != other.device_timestamp) return false
        if (tracking != other.tracking) return false
        if (additional_info != other.additional_info) return false
        if (additional_info_plain != other.additional_info_plain) return false
        return true
    }

    /**
     * The cache lives in the base class and 0 means "not computed", so a hash that works out to 0
     * is rebuilt each call. Example: unknownFields 1, device_timestamp 2, tracking 3, both
     * optionals null gives (((1*37+2)*37+3)*37+0)*37+0 = 1979574.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + device_timestamp.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + (additional_info?.hashCode() ?: 0)
            result = result * 37 + (additional_info_plain?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null optional fields are omitted and unknownFields are never shown. additional_info prints
     * through ByteString's own toString, not as the nested message it may hold.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """device_timestamp=$device_timestamp"""
        result += """tracking=$tracking"""
        if (additional_info != null) result += """additional_info=$additional_info"""
        if (additional_info_plain != null) result += """additional_info_plain=$additional_info_plain"""
        return result.joinToString(prefix = "ExternalEventRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a fresh instance with a fresh hash cache; arguments that are not passed keep this
     * request's values.
     */
    fun copy(
        device_timestamp: Timestamp = this.device_timestamp,
        tracking: TrackingParameters = this.tracking,
        additional_info: ByteString? = this.additional_info,
        additional_info_plain: ExternalEventAdditionalInfo? = this.additional_info_plain,
        unknownFields: ByteString = this.unknownFields,
    ): ExternalEventRequest =
        ExternalEventRequest(device_timestamp, tracking, additional_info, additional_info_plain, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExternalEventRequest> = object : ProtoAdapter<ExternalEventRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExternalEventRequest::class, 
            "type.googleapis.com/waveapi.external_events.service.v3.ExternalEventRequest", 
            Syntax.PROTO_2, 
            null, 
            "io/privonor/wave/external_events.service.proto"
        ) {
            // Each field is sized with its tag and length prefix, and null optionals add 0, so the
            // total equals the bytes the forward encode will write.
            override fun encodedSize(value: ExternalEventRequest): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.device_timestamp)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.additional_info)
                size += ExternalEventAdditionalInfo.ADAPTER.encodedSizeWithTag(4, value.additional_info_plain)
                return size
            }

            // Tags go out in ascending order 1 to 4, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ExternalEventRequest) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.additional_info)
                ExternalEventAdditionalInfo.ADAPTER.encodeWithTag(writer, 4, value.additional_info_plain)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknown bytes first and tag 1 last
            // reproduces the forward layout.
            override fun encode(writer: ReverseProtoWriter, value: ExternalEventRequest) {
                writer.writeBytes(value.unknownFields)
                ExternalEventAdditionalInfo.ADAPTER.encodeWithTag(writer, 4, value.additional_info_plain)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.additional_info)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
            }

            // Each field starts null so decode can tell afterwards which required fields never
            // arrived.
            override fun decode(reader: ProtoReader): ExternalEventRequest {
                var device_timestamp: Timestamp? = null
                var tracking: TrackingParameters? = null
                var additional_info: ByteString? = null
                var additional_info_plain: ExternalEventAdditionalInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value instead of merging it.
                        1 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
                        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        // Kept as raw bytes with no attempt to decode them, even when they hold an
                        // encoded message.
                        3 -> additional_info = ProtoAdapter.BYTES.decode(reader)
                        4 -> additional_info_plain = ExternalEventAdditionalInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Missing device_timestamp or tracking throws the exception from
                // missingRequiredFields naming that field; the optional fields simply stay null.
                return ExternalEventRequest(
                    device_timestamp = device_timestamp ?: throw missingRequiredFields(device_timestamp, "device_timestamp"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    additional_info = additional_info,
                    additional_info_plain = additional_info_plain,
                    unknownFields = unknownFields
                )
            }

            // device_timestamp, tracking and a present additional_info_plain each go through their
            // own adapter's redact, and unknown bytes are dropped. additional_info is copied
            // unchanged because this adapter cannot see inside it.
            override fun redact(value: ExternalEventRequest): ExternalEventRequest = value.copy(
                device_timestamp = Timestamp.ADAPTER.redact(value.device_timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                additional_info_plain = value.additional_info_plain?.let(ExternalEventAdditionalInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are filled and read through ADAPTER, so they carry exactly the encoded fields,
        // unknown bytes included.
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalEventRequest> = AndroidMessage.newCreator(ADAPTER)

        // Fixed at zero for Java serialization of the request.
        private const val serialVersionUID: Long = 0L
    }
}
