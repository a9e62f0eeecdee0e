/*
 * Holds a protobuf container with one optional DailyOpenEvent detail for an Event. ADAPTER sizes,
 * encodes, decodes and redacts it through DailyOpenEvent.ADAPTER. Unrecognized tags are kept in
 * unknownFields so they round-trip, and CREATOR reuses ADAPTER for Android parcels.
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
import okio.ByteString

/**
 * A null daily_open means tag 1 was absent, and such an Extras encodes only its unknown bytes.
 */
public class Extras(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.user_statistics.service.v1.DailyOpenEvent#ADAPTER",
        schemaIndex = 0
    )
    public val daily_open: DailyOpenEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Extras, Nothing>(ADAPTER, unknownFields) {
    public fun copy(daily_open: DailyOpenEvent? = this.daily_open, unknownFields: ByteString =
            this.unknownFields): Extras = Extras(daily_open, unknownFields)

    /**
     * Unknown fields take part in equality, so equal daily_open values with different preserved
     * bytes compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Extras) return false
        if (unknownFields != other.unknownFields) return false
        if (daily_open != other.daily_open) return false
        return true
    }

    /**
     * The hash is cached in the inherited slot, with 0 meaning not yet computed; a null daily_open
     * contributes 0 to result * 37 + fieldHash.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (daily_open?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * A null daily_open is left out, giving just the prefix and postfix.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (daily_open != null) result += """daily_open=$daily_open"""
        return result.joinToString(prefix = "Extras{", separator = ", ", postfix = "}")
    }

    /**
     * Every call throws AssertionError; create instances with the constructor or copy.
     */
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<Extras> = object : ProtoAdapter<Extras>(
          FieldEncoding.LENGTH_DELIMITED, 
          Extras::class, 
          "type.googleapis.com/io.privonor.wave.api.user_statistics.service.v1.Extras",
          Syntax.PROTO_2
        ) {
            // A daily_open whose own encoded size is 8 bytes adds 10 bytes here: 1 key byte, 1
            // length byte and the 8-byte body. A null daily_open adds nothing.
            public override fun encodedSize(`value`: Extras): Int {
                var size = value.unknownFields.size
                size += DailyOpenEvent.ADAPTER.encodedSizeWithTag(1, value.daily_open)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Extras) {
                DailyOpenEvent.ADAPTER.encodeWithTag(writer, 1, value.daily_open)
                writer.writeBytes(value.unknownFields)
            }

            // The order is opposite to the forward encode because the reverse writer fills from
            // the end, so the unknown bytes still come out last.
            public override fun encode(writer: ReverseProtoWriter, `value`: Extras) {
                writer.writeBytes(value.unknownFields)
                DailyOpenEvent.ADAPTER.encodeWithTag(writer, 1, value.daily_open)
            }

            public override fun decode(reader: ProtoReader): Extras {
                var daily_open: DailyOpenEvent? = null
                // Bytes of every tag passed to readUnknownField are collected and returned; a
                // repeated tag 1 replaces the earlier daily_open.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag){
                    1 -> daily_open = DailyOpenEvent.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                return Extras(
                    daily_open = daily_open,
                    unknownFields = unknownFields
                )
            }

            // The nested event is redacted by its own adapter, which in turn redacts its
            // timestamp, and all unknown fields are dropped.
            public override fun redact(`value`: Extras): Extras = value.copy(
                daily_open = value.daily_open?.let(DailyOpenEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
          }

        // Parcels are read back through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Extras> = AndroidMessage.newCreator(ADAPTER)
    }
}
