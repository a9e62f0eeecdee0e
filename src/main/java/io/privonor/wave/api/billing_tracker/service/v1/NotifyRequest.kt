/*
 * Defines an immutable protobuf message with three required nested messages (a timestamp, tracking
 * parameters and encrypted auction billing) and the Wire ProtoAdapter that sizes, encodes, decodes
 * and redacts it. Instances come only from the constructor, copy or decode, because newBuilder
 * always throws. Both encode paths, forward through ProtoWriter and backward through
 * ReverseProtoWriter, produce tags 1, 2 and 3 followed by any unknown fields kept from decoding.
 * Decoding rejects input that lacks any of the three tags. The companion's ADAPTER also backs the
 * Parcelable CREATOR, so parceling uses the same byte format.
 */
package io.privonor.wave.api.billing_tracker.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * All three properties are non-null and REQUIRED, so every instance carries all of them;
 * unknownFields holds the bytes of tags this class does not recognize and defaults to empty.
 */
public class NotifyRequest(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    public val timestamp: Timestamp,
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    public val tracking: TrackingParameters,
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2,
    )
    public val billing: AuctionBillingEncrypted,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NotifyRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use the constructor or copy; the Nothing return type tells
     * the compiler that a call never returns.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance, taking each argument that is not given, unknownFields included, from
     * this one; redact relies on it to clear unknown fields.
     */
    public fun copy(
        timestamp: Timestamp = this.timestamp,
        tracking: TrackingParameters = this.tracking,
        billing: AuctionBillingEncrypted = this.billing,
        unknownFields: ByteString = this.unknownFields,
    ): NotifyRequest = NotifyRequest(timestamp, tracking, billing, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyRequest) return false
        // Unknown fields count toward equality, so messages with the same three properties but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (tracking != other.tracking) return false
        if (billing != other.billing) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is a cache held by the Message base class, and zero means not yet computed, so
        // a message whose real hash is zero recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash: a running value of 5 and a
            // timestamp hash of 2 give 5 * 37 + 2 = 187, and Int overflow simply wraps.
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + billing.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Every property is printed without a null check, since none can be null.
        result += """timestamp=$timestamp"""
        result += """tracking=$tracking"""
        result += """billing=$billing"""
        return result.joinToString(prefix = "NotifyRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NotifyRequest> = object : ProtoAdapter<NotifyRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            NotifyRequest::class,
            "type.googleapis.com/io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest",
            Syntax.PROTO_2,
        ) {
            public override fun encodedSize(`value`: NotifyRequest): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
                size += AuctionBillingEncrypted.ADAPTER.encodedSizeWithTag(3, value.billing)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: NotifyRequest) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 3, value.billing)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so writing unknown
            // fields first and then tags 3, 2, 1 yields the same byte order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: NotifyRequest) {
                writer.writeBytes(value.unknownFields)
                AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 3, value.billing)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
            }

            public override fun decode(reader: ProtoReader): NotifyRequest {
                var timestamp: Timestamp? = null
                var tracking: TrackingParameters? = null
                var billing: AuctionBillingEncrypted? = null
                // forEachTag reads fields in turn and returns the bytes collected by
                // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        3 -> billing = AuctionBillingEncrypted.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A null local means its tag never appeared, and missingRequiredFields then builds
                // an exception that names the absent field, so a partial message is thrown out
                // rather than constructed.
                return NotifyRequest(
                    timestamp = timestamp ?: throw missingRequiredFields(timestamp,
                        "timestamp"),
                    tracking = tracking ?: throw missingRequiredFields(tracking,
                        "tracking"),
                    billing = billing ?: throw missingRequiredFields(billing, "billing"),
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted through its own adapter, and the unknown fields are
            // dropped.
            public override fun redact(`value`: NotifyRequest): NotifyRequest = value.copy(
                timestamp = Timestamp.ADAPTER.redact(value.timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                billing = AuctionBillingEncrypted.ADAPTER.redact(value.billing),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Android rebuild instances from a Parcel by decoding with ADAPTER; it comes after
         * ADAPTER because companion properties initialize in order, and a CREATOR declared earlier
         * would receive null.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<NotifyRequest> = AndroidMessage.newCreator(ADAPTER)
    }
}
