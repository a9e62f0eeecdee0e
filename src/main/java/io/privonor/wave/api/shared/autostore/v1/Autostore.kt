/*
 * Carries two optional flags, present and autoclick, as an immutable proto2 message encoded
 * through the companion ADAPTER, which also backs Parcelable support via CREATOR. Encoding emits
 * each non-null flag under its tag followed by unknown bytes. Decoding gathers unrecognized tags
 * into unknownFields so they survive a round trip, and redact strips them.
 */
package io.privonor.wave.api.shared.autostore.v1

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
 * Each flag is tri-state: null means not sent, which differs from false, and a false value is
 * still written when set.
 */
class Autostore(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
    )
    val present: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
    )
    val autoclick: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Autostore, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws unconditionally; build values through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Autostore) return false
        // Messages differing only in unrecognized bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (present != other.present) return false
        if (autoclick != other.autoclick) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the inherited cached hash; zero means unset, so it is computed on first call and
        // reused afterward.
        var result = hashCode
        if (result == 0) {
            // With both flags null the result is unknownFields.hashCode() * 37 * 37.
            result = unknownFields.hashCode()
            result = result * 37 + (present?.hashCode() ?: 0)
            result = result * 37 + (autoclick?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null flag is omitted, so present=true alone prints Autostore{present=true}.
        if (present != null) result += """present=$present"""
        if (autoclick != null) result += """autoclick=$autoclick"""
        return result.joinToString(prefix = "Autostore{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments default to this instance's values, unknownFields included.
     */
    fun copy(
        present: Boolean? = this.present,
        autoclick: Boolean? = this.autoclick,
        unknownFields: ByteString = this.unknownFields,
    ): Autostore = Autostore(present, autoclick, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Autostore> = object : ProtoAdapter<Autostore>(
            FieldEncoding.LENGTH_DELIMITED,
            Autostore::class,
            "type.googleapis.com/wave.api.shared.autostore.v1.Autostore",
            Syntax.PROTO_2,
            null,
            "wave/api/shared/autostore/v1/autostore.proto"
        ) {
            // A set flag costs one tag byte plus one value byte, since tags 1 and 2 and a boolean
            // varint each fit one byte; a null flag costs 0.
            override fun encodedSize(`value`: Autostore): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.present)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.autoclick)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Autostore) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.present)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.autoclick)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown bytes go first here and
            // tag 1 last to match the forward layout.
            override fun encode(writer: ReverseProtoWriter, `value`: Autostore) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.autoclick)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.present)
            }

            override fun decode(reader: ProtoReader): Autostore {
                var present: Boolean? = null
                var autoclick: Boolean? = null
                // Tags other than 1 and 2 go through readUnknownField, and forEachTag returns them
                // as the new unknownFields; a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> present = ProtoAdapter.BOOL.decode(reader)
                        2 -> autoclick = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Autostore(
                    present = present,
                    autoclick = autoclick,
                    unknownFields = unknownFields
                )
            }

            // Both flags are kept; only the unknown bytes are removed.
            override fun redact(`value`: Autostore): Autostore = value.copy(
                unknownFields =
                ByteString.EMPTY
            )
        }

        // Supplies the Parcelable.Creator Android needs, reading parcels through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<Autostore> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
