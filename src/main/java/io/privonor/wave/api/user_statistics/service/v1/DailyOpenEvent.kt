/*
 * Holds a protobuf message with one optional install_timestamp field, and its companion ADAPTER
 * sizes, writes, reads and redacts it. The nested field goes through Timestamp.ADAPTER, and
 * unrecognized tags pass through as unknownFields so they survive a decode-then-encode round trip.
 * CREATOR reuses ADAPTER, so Android parcels carry the same protobuf bytes.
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
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString

/**
 * A null install_timestamp means tag 1 was absent; the field is then skipped when encoding and
 * left out of toString.
 */
public class DailyOpenEvent(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
        schemaIndex = 0
    )
    public val install_timestamp: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DailyOpenEvent, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
        install_timestamp: Timestamp? = this.install_timestamp,
        unknownFields: ByteString = this.unknownFields
    ): DailyOpenEvent = DailyOpenEvent(install_timestamp, unknownFields)

    /**
     * Unknown fields are compared too, so events with equal timestamps but different preserved
     * bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DailyOpenEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (install_timestamp != other.install_timestamp) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a hash
     * that is truly 0 is recomputed on every call; a null timestamp contributes 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (install_timestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (install_timestamp != null) result += """install_timestamp=$install_timestamp"""
        return result.joinToString(prefix = "DailyOpenEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Every call throws AssertionError; create instances with the constructor or copy.
     */
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<DailyOpenEvent> = object : ProtoAdapter<DailyOpenEvent>(
          FieldEncoding.LENGTH_DELIMITED, 
          DailyOpenEvent::class, 
          "type.googleapis.com/io.privonor.wave.api.user_statistics.service.v1.DailyOpenEvent",
          Syntax.PROTO_2
        ) {
            // A timestamp whose body is 6 bytes adds 8 bytes here: 1 key byte (tag 1,
            // length-delimited, gives 10), 1 length byte and 6 body bytes. A null timestamp adds
            // nothing.
            public override fun encodedSize(`value`: DailyOpenEvent): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.install_timestamp)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: DailyOpenEvent) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.install_timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode and the unknown bytes still come out last.
            public override fun encode(writer: ReverseProtoWriter, `value`: DailyOpenEvent) {
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.install_timestamp)
            }

            public override fun decode(reader: ProtoReader): DailyOpenEvent {
                var install_timestamp: Timestamp? = null
                // forEachTag returns the bytes of every tag handed to readUnknownField; a repeated
                // tag 1 overwrites the earlier timestamp.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag){
                    1 -> install_timestamp = Timestamp.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                return DailyOpenEvent(
                    install_timestamp = install_timestamp,
                    unknownFields = unknownFields
                )
            }

            // The nested timestamp is redacted by its own adapter, and all unknown fields are
            // dropped.
            public override fun redact(`value`: DailyOpenEvent): DailyOpenEvent = value.copy(
                install_timestamp = value.install_timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
          }

        @JvmField
        public val CREATOR: Parcelable.Creator<DailyOpenEvent> = AndroidMessage.newCreator(ADAPTER)
    }
}
