/*
 * Carries auction billing values as opaque byte strings in a proto2 message that moves through the
 * protobuf wire format and Android parcels: burl is optional, while price, margin_on_dsp and
 * margin_on_publisher are required. ADAPTER encodes the fields in tag order 1 to 4, followed by
 * retained unknown fields. decode accepts the fields in any order but throws when price or either
 * margin is absent. The class never looks inside the byte strings, so equality, hashing, text
 * output and copying treat each one as a whole value.
 */
package io.privonor.wave.api.shared.billing.v1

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
import okio.ByteString

/**
 * burl may be null, and then it is left out of the encoding entirely; the other three must be
 * supplied at construction.
 */
class AuctionBillingEncrypted(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0,
    )
    val burl: ByteString? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val price: ByteString,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2,
    )
    val margin_on_dsp: ByteString,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REQUIRED,
        schemaIndex = 3,
    )
    val margin_on_publisher: ByteString,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AuctionBillingEncrypted, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed instance has to come from copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Byte strings compare by content, and unknown fields count too, so two instances with the
     * same four fields but different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuctionBillingEncrypted) return false
        if (unknownFields != other.unknownFields) return false
        if (burl != other.burl) return false
        if (price != other.price) return false
        if (margin_on_dsp != other.margin_on_dsp) return false
        if (margin_on_publisher != other.margin_on_publisher) return false
        return true
    }

    /**
     * A null burl contributes 0 to the hash. The cached value lives in the base-class field, where
     * 0 means not yet computed, so a computed result of 0 is redone on each call.
     */
    override fun hashCode(): Int {
        // The result is cached in the message's hashCode field
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (burl?.hashCode() ?: 0)
            result = result * 37 + price.hashCode()
            result = result * 37 + margin_on_dsp.hashCode()
            result = result * 37 + margin_on_publisher.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * burl is listed only when present, and each byte string prints in ByteString's own summary
     * form rather than as text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (burl != null) result += """burl=$burl"""
        result += """price=$price"""
        result += """margin_on_dsp=$margin_on_dsp"""
        result += """margin_on_publisher=$margin_on_publisher"""
        return result.joinToString(prefix = "AuctionBillingEncrypted{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        burl: ByteString? = this.burl,
        price: ByteString = this.price,
        margin_on_dsp: ByteString = this.margin_on_dsp,
        margin_on_publisher: ByteString = this.margin_on_publisher,
        unknownFields: ByteString = this.unknownFields,
    ): AuctionBillingEncrypted = AuctionBillingEncrypted(burl, price, margin_on_dsp, margin_on_publisher,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AuctionBillingEncrypted> = object : ProtoAdapter<AuctionBillingEncrypted>(
            FieldEncoding.LENGTH_DELIMITED, 
            AuctionBillingEncrypted::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // A null burl adds nothing, because the BYTES adapter sizes null as 0. Each present
            // field adds one tag byte, a varint length and its bytes, so an 8-byte price adds 1 +
            // 1 + 8 = 10.
            override fun encodedSize(`value`: AuctionBillingEncrypted): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.burl)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.price)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.margin_on_dsp)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.margin_on_publisher)
                return size
            }

            // Fields go out in ascending tag order, and encodeWithTag writes nothing for a null
            // burl.
            override fun encode(writer: ProtoWriter, `value`: AuctionBillingEncrypted) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.burl)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.price)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.margin_on_dsp)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.margin_on_publisher)
                writer.writeBytes(value.unknownFields)
            }

            // This writer prepends, so the steps mirror the forward encode in reverse; writing
            // unknown fields first and tag 1 last gives the same byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: AuctionBillingEncrypted) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.margin_on_publisher)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.margin_on_dsp)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.price)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.burl)
            }

            override fun decode(reader: ProtoReader): AuctionBillingEncrypted {
                var burl: ByteString? = null
                var price: ByteString? = null
                var margin_on_dsp: ByteString? = null
                var margin_on_publisher: ByteString? = null
                // Unknown tags are collected into the returned ByteString, and a repeated known
                // tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> burl = ProtoAdapter.BYTES.decode(reader)
                        2 -> price = ProtoAdapter.BYTES.decode(reader)
                        3 -> margin_on_dsp = ProtoAdapter.BYTES.decode(reader)
                        4 -> margin_on_publisher = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // burl may stay null, but a missing price or margin aborts decoding with the
                // exception built by missingRequiredFields.
                return AuctionBillingEncrypted(
                    burl = burl,
                    price = price ?: throw missingRequiredFields(price, "price"),
                    margin_on_dsp = margin_on_dsp ?: throw missingRequiredFields(margin_on_dsp, "margin_on_dsp"),
                    margin_on_publisher = margin_on_publisher ?: throw missingRequiredFields(margin_on_publisher,
                            "margin_on_publisher"),
                    unknownFields = unknownFields
                )
            }

            // The byte fields, burl included, are kept as they are; only unknown fields are
            // removed.
            override fun redact(`value`: AuctionBillingEncrypted): AuctionBillingEncrypted =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AuctionBillingEncrypted> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
