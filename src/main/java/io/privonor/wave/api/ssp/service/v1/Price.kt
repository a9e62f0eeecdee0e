/*
 * Wraps one optional double, raw, as a protobuf message that the companion ADAPTER sizes, writes,
 * reads and redacts, while CREATOR carries it across Android Parcels. Decoding reads tag 1 and
 * keeps any other tag as unknown bytes, which encoding writes back out, so unrecognized data
 * survives a round trip. copy, equals and hashCode all work on raw together with those unknown
 * bytes.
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
import okio.ByteString

/**
 * price info
 */
public class Price(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 0,
    )
    public val raw: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Price, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns a new Price with raw or the unknown bytes replaced; redact uses it to clear only the
     * unknown bytes.
     */
    public fun copy(raw: Double? = this.raw, unknownFields: ByteString = this.unknownFields):
            Price = Price(raw, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        // Unknown bytes count toward equality, so equal raw values alone are not enough.
        if (unknownFields != other.unknownFields) return false
        if (raw != other.raw) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited field, where zero means not yet computed; a null
        // raw adds 0 after the multiplication by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (raw?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null raw is omitted, giving Price{}.
        if (raw != null) result += """raw=$raw"""
        return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED, 
            Price::class, 
            "type.googleapis.com/wave.api.Price", 
            PROTO_2, 
            null, 
            "api/ssp/service/default_datamarketplace.proto"
        ) {
            // A double is a fixed 64-bit field, so a set raw adds one tag byte plus 8 data bytes,
            // 9 in total, while a null raw adds nothing.
            override fun encodedSize(`value`: Price): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.raw)
                return size
            }

            // Writes raw under tag 1 before the unknown bytes, matching the size computed by
            // encodedSize.
            override fun encode(writer: ProtoWriter, `value`: Price) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.raw)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes are written first to end
            // up after raw.
            override fun encode(writer: ReverseProtoWriter, `value`: Price) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.raw)
            }

            // raw stays null when tag 1 is absent; a repeated tag 1 keeps the last value read.
            override fun decode(reader: ProtoReader): Price {
                var raw: Double? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> raw = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Price(
                    raw = raw,
                    unknownFields = unknownFields
                )
            }

            // raw is kept, since it is not marked redacted; only the unknown bytes are dropped.
            override fun redact(`value`: Price): Price = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Android Parcels rebuild a Price by decoding its bytes through ADAPTER.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Price> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
