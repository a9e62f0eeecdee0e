/*
 * Holds a protobuf event with four required fields: a device timestamp, tracking parameters, an
 * EventType and Extras. ADAPTER handles its size, encoding, decoding and redaction, and each field
 * goes through its own type's adapter. Decode gathers the fields into nullable locals and builds
 * an Event only once all four are present, throwing otherwise. Unknown tags and unrecognized enum
 * numbers are kept in unknownFields so re-encoding keeps them. CREATOR exposes the same encoding
 * to Android parcels.
 */
package io.privonor.wave.api.user_statistics.service.v1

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
 * All four fields are non-null in Kotlin, matching their REQUIRED labels, so every encoded Event
 * carries tags 1 to 4.
 */
public class Event(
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
        adapter = "io.privonor.wave.api.user_statistics.service.v1.EventType#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2
    )
    public val type: EventType,
    @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.user_statistics.service.v1.Extras#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 3
    )
    public val extras: Extras,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Event, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
        device_timestamp: Timestamp = this.device_timestamp,
        tracking: TrackingParameters = this.tracking,
        type: EventType = this.type,
        extras: Extras = this.extras,
        unknownFields: ByteString = this.unknownFields
    ): Event = Event(device_timestamp, tracking, type, extras, unknownFields)

    /**
     * Unknown fields are compared first, so events that differ only in preserved bytes are
     * unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Event) return false
        if (unknownFields != other.unknownFields) return false
        if (device_timestamp != other.device_timestamp) return false
        if (tracking != other.tracking) return false
        if (type != other.type) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * The hash is cached as in the other messages, with 0 marking an uncomputed hash. Fields fold
     * in order as result * 37 + fieldHash, with no null cases because every field is required.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + device_timestamp.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + extras.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All four fields are always printed, since none of them can be null.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """device_timestamp=$device_timestamp"""
        result += """tracking=$tracking"""
        result += """type=$type"""
        result += """extras=$extras"""
        return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
    }

    /**
     * Every call throws AssertionError; create instances with the constructor or copy.
     */
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
          FieldEncoding.LENGTH_DELIMITED, 
          Event::class, 
          "type.googleapis.com/io.privonor.wave.api.user_statistics.service.v1.Event",
          Syntax.PROTO_2
        ) {
            // For type EVENT_TYPE_DAILY_OPEN, the key (3 << 3) | 0 = 24 and the value 1 take one
            // varint byte each, so it adds 2 bytes. The message fields each add a key, a length
            // and a body.
            public override fun encodedSize(`value`: Event): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.device_timestamp)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                size += EventType.ADAPTER.encodedSizeWithTag(3, value.type)
                size += Extras.ADAPTER.encodedSizeWithTag(4, value.extras)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Event) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                EventType.ADAPTER.encodeWithTag(writer, 3, value.type)
                Extras.ADAPTER.encodeWithTag(writer, 4, value.extras)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in reverse of the forward encode. Because the buffer fills from the
            // end, the output is tags 1 to 4 and then the unknown bytes, the same bytes the
            // forward writer produces.
            public override fun encode(writer: ReverseProtoWriter, `value`: Event) {
                writer.writeBytes(value.unknownFields)
                Extras.ADAPTER.encodeWithTag(writer, 4, value.extras)
                EventType.ADAPTER.encodeWithTag(writer, 3, value.type)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
            }

            // Each field starts as null so the required checks below can tell which tags never
            // appeared.
            public override fun decode(reader: ProtoReader): Event {
                var device_timestamp: Timestamp? = null
                var tracking: TrackingParameters? = null
                var type: EventType? = null
                var extras: Extras? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag){
                    1 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
                    2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                    // An enum number outside EventType is recorded again as an unknown varint
                    // field and type stays null. Unless a later tag 3 brings a known value,
                    // decoding then fails the required check for type.
                    3 -> try {
                    type = EventType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      // Unknown enum values are kept as unknown fields
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    4 -> extras = Extras.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                // A missing required field throws the exception built by missingRequiredFields,
                // naming that field, and no partial Event is returned.
                return Event(
                    device_timestamp = device_timestamp ?: throw missingRequiredFields(device_timestamp,
                        "device_timestamp"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    type = type ?: throw missingRequiredFields(type, "type"),
                    extras = extras ?: throw missingRequiredFields(extras, "extras"),
                    unknownFields = unknownFields
                )
            }

            // The three message fields are redacted by their own adapters, type is copied
            // unchanged, and unknown fields are dropped.
            public override fun redact(`value`: Event): Event = value.copy(
                device_timestamp = Timestamp.ADAPTER.redact(value.device_timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                extras = Extras.ADAPTER.redact(value.extras),
                unknownFields = ByteString.EMPTY
            )
          }

        // Parcels are read back through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Event> = AndroidMessage.newCreator(ADAPTER)
    }
}
