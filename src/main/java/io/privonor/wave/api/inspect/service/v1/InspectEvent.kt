/*
 * Defines an immutable protobuf message for the Wire library that carries a device timestamp, a
 * set of tracking parameters and an opaque block of extra bytes, all three required. The companion
 * ADAPTER is the single codec: it computes the encoded size, writes the message with either a
 * forward or a reverse writer, reads it back and builds redacted copies. CREATOR makes the message
 * Parcelable by running it through that same adapter. Bytes under tags the adapter does not
 * recognise are kept in unknownFields, so they survive a decode and re-encode, and they count in
 * equality and hashing.
 */
package io.privonor.wave.api.inspect.service.v1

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
 * Every field is a val, so an event never changes after it is built; to get a changed version, use
 * copy or the constructor.
 */
class InspectEvent(
    @field:WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0
        )
    public val device_timestamp: Timestamp,
    @field:WireField(
            tag = 2,
            adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
            label = WireField.Label.REQUIRED,
            schemaIndex = 1
        )
    public val tracking: TrackingParameters,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED,
            schemaIndex = 2
        )
    public val additional_info: ByteString,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<InspectEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so there is no builder path; build values with the constructor or with
     * copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InspectEvent) return false
        // Unknown fields take part in equality, so two events with the same known fields but
        // different preserved extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (device_timestamp != other.device_timestamp) return false
        if (tracking != other.tracking) return false
        if (additional_info != other.additional_info) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // because every field is a val, the cached value stays correct once stored.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded in declaration order as result * 37 + fieldHash, so changing the
            // order of these lines changes the hash value.
            result = result * 37 + device_timestamp.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + additional_info.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """device_timestamp=$device_timestamp"""
        result += """tracking=$tracking"""
        // additional_info is printed with ByteString's own formatting, and unknownFields are left
        // out of the text.
        result += """additional_info=$additional_info"""
        return result.joinToString(prefix = "InspectEvent{", separator = ", ", postfix = "}")
    }

    /**
     * An argument left out keeps this instance's value, so copy(tracking = t) replaces only
     * tracking and keeps the same unknown bytes.
     */
    public fun copy(
        device_timestamp: Timestamp = this.device_timestamp,
        tracking: TrackingParameters = this.tracking,
        additional_info: ByteString = this.additional_info,
        unknownFields: ByteString = this.unknownFields,
    ): InspectEvent = InspectEvent(device_timestamp, tracking, additional_info, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InspectEvent> = object : ProtoAdapter<InspectEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            InspectEvent::class,
            "type.googleapis.com/proto.server.inspector.InspectEvent",
            Syntax.PROTO_2,
            null,
            "proto/private/inspect_event.proto"
        ) {
            // The size is the preserved unknown bytes plus each field with its tag key; all three
            // fields are required and non-null, so each one always adds to the total.
            public override fun encodedSize(`value`: InspectEvent): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.device_timestamp)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.additional_info)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: InspectEvent): Unit {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.additional_info)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it writes fields in the
            // opposite order (unknown bytes first, tag 1 last) to produce the same byte layout as
            // the forward encode above.
            public override fun encode(writer: ReverseProtoWriter, `value`: InspectEvent): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.additional_info)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
            }

            // Fields may arrive in any order. If a tag appears twice, the later value overwrites
            // the earlier one. Tags other than 1 to 3 are consumed by readUnknownField, and
            // forEachTag returns them as the unknownFields bytes.
            public override fun decode(reader: ProtoReader): InspectEvent {
                var device_timestamp: Timestamp? = null
                var tracking: TrackingParameters? = null
                var additional_info: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
                        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        3 -> additional_info = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If any required field never appeared in the input, missingRequiredFields throws
                // and no event is built.
                return InspectEvent(
                    device_timestamp = device_timestamp ?: throw missingRequiredFields(device_timestamp, "device_timestamp"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    additional_info = additional_info ?: throw missingRequiredFields(additional_info, "additional_info"),
                    unknownFields = unknownFields
                )
            }

            // Redaction delegates to the nested adapters for the timestamp and the tracking
            // parameters, keeps additional_info unchanged and drops all unknown fields.
            public override fun redact(`value`: InspectEvent): InspectEvent = value.copy(
                device_timestamp = Timestamp.ADAPTER.redact(value.device_timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling goes through ADAPTER, so an event crosses process boundaries in its protobuf
        // wire form.
        @JvmField
        public val CREATOR: Parcelable.Creator<InspectEvent> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
