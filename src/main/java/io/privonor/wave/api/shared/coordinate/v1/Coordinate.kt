/*
 * Represents a point as two required 32-bit floats, x and y, in a proto2 message that ADAPTER
 * converts to and from the protobuf wire format, with CREATOR reusing ADAPTER for Android parcels.
 * Encoding writes x, then y, then retained unknown fields. Decoding reads tags in any order and
 * throws when either coordinate is absent, so a missing value is never filled in as zero.
 */
package io.privonor.wave.api.shared.coordinate.v1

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

class Coordinate(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val x: Float,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val y: Float,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Coordinate, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * x and y are compared as Float values under IEEE rules, so a NaN coordinate makes two
     * separate instances unequal, while the identity check first still makes an instance equal to
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Coordinate) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    /**
     * A cached value of 0 means not yet computed, so a hash that works out to 0 is recomputed on
     * every call. Otherwise the unknown-field hash is folded with x and y using multiplier 37.
     */
    override fun hashCode(): Int {
        // The result is cached in the message's hashCode field
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """x=$x"""
        result += """y=$y"""
        return result.joinToString(prefix = "Coordinate{", separator = ", ", postfix = "}")
    }

    fun copy(
        x: Float = this.x,
        y: Float = this.y,
        unknownFields: ByteString = this.unknownFields,
    ): Coordinate = Coordinate(x, y, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Coordinate> = object : ProtoAdapter<Coordinate>(
            FieldEncoding.LENGTH_DELIMITED, 
            Coordinate::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // Each float is a fixed 4-byte value after a one-byte tag, so without unknown fields a
            // Coordinate always encodes to 5 + 5 = 10 bytes.
            override fun encodedSize(`value`: Coordinate): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Coordinate) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so unknown fields are written first and x last, which
            // reproduces the forward byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: Coordinate) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
            }

            override fun decode(reader: ProtoReader): Coordinate {
                var x: Float? = null
                var y: Float? = null
                // A repeated x or y tag keeps the last value, and any other tag becomes an unknown
                // field.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> x = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Null here can only mean the tag never appeared, because a decoded float is never
                // null.
                return Coordinate(
                    x = x ?: throw missingRequiredFields(x, "x"),
                    y = y ?: throw missingRequiredFields(y, "y"),
                    unknownFields = unknownFields
                )
            }

            // Keeps x and y and drops only the retained unknown fields.
            override fun redact(`value`: Coordinate): Coordinate = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels carry the ADAPTER-encoded bytes, so a parcelled coordinate keeps its unknown
        // fields as well.
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinate> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
