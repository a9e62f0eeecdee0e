/*
 * Holds a bidder's name together with its AdvancedBidding message as a proto2 message whose two
 * fields are both required, and converts it to and from the protobuf wire format and Android
 * parcels. ADAPTER does all the byte work. encodedSize and the two encode methods emit tag 1, then
 * tag 2, then any retained unknown fields. decode reads tags in any order and refuses to build an
 * instance when either required field is absent. CREATOR routes parcelling through the same
 * ADAPTER, and copy is the way to derive changed instances because newBuilder always throws.
 */
package io.privonor.wave.api.shared.bidding.v1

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
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import okio.ByteString

/**
 * Instances are immutable, and unknownFields carries the bytes of tags this class does not know so
 * that re-encoding writes them back out unchanged.
 */
class BidderInfo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val name: String,
    @WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val advanced_bidding: AdvancedBidding,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidderInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use copy to make a modified instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidderInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (advanced_bidding != other.advanced_bidding) return false
        return true
    }

    /**
     * Zero doubles as the not-yet-computed marker, so a hash that happens to come out as 0 is
     * recomputed on every call. Otherwise the fields are folded in with multiplier 37, starting
     * from the unknown-field hash.
     */
    override fun hashCode(): Int {
        // The result is cached in the message's hashCode field
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + advanced_bidding.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=$name"""
        result += """advanced_bidding=$advanced_bidding"""
        return result.joinToString(prefix = "BidderInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        advanced_bidding: AdvancedBidding = this.advanced_bidding,
        unknownFields: ByteString = this.unknownFields,
    ): BidderInfo = BidderInfo(name, advanced_bidding, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BidderInfo> = object : ProtoAdapter<BidderInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            BidderInfo::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // A string field costs one tag byte, a varint length and its UTF-8 bytes, so a name of
            // abc adds 1 + 1 + 3 = 5. The nested message adds its tag, a length prefix and its own
            // encoded size.
            override fun encodedSize(`value`: BidderInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += AdvancedBidding.ADAPTER.encodedSizeWithTag(2, value.advanced_bidding)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BidderInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                AdvancedBidding.ADAPTER.encodeWithTag(writer, 2, value.advanced_bidding)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode to yield identical bytes: unknown fields end up last and tag 1 first.
            override fun encode(writer: ReverseProtoWriter, `value`: BidderInfo) {
                writer.writeBytes(value.unknownFields)
                AdvancedBidding.ADAPTER.encodeWithTag(writer, 2, value.advanced_bidding)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): BidderInfo {
                var name: String? = null
                var advanced_bidding: AdvancedBidding? = null
                // When a tag repeats, each later value replaces the earlier one, so only the last
                // occurrence is kept. Unrecognised tags are gathered into the returned ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 ->
                            try {
                                advanced_bidding = AdvancedBidding.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BidderInfo(
                    name = name ?: throw missingRequiredFields(name, "name"),
                    advanced_bidding = advanced_bidding ?: throw missingRequiredFields(advanced_bidding, "advanced_bidding"),
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped; name and advanced_bidding stay as they are.
            override fun redact(`value`: BidderInfo): BidderInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BidderInfo> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
