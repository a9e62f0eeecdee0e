/*
 * Holds a proto2 message with one required string id, plus any unrecognised fields read from the
 * wire. Its Wire adapter sizes, writes, reads and redacts the message. Decoding takes tag 1 and
 * keeps all other tags as raw bytes, and both encode paths write those bytes back out, so a round
 * trip keeps fields this type doesn't read. Equality and hashing cover both the id and those
 * unknown bytes.
 */
package io.privonor.wave.api.shared.sdk.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Session(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val id: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Session, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Session> = object : ProtoAdapter<Session>(
            FieldEncoding.LENGTH_DELIMITED, 
            Session::class, 
            "type.googleapis.com/io.privonor.wave.api.shared.sdk.v1.Session",
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: Session): Int {
                var size = value.unknownFields.size
                // For id "abc" this adds 5 bytes: one key byte for tag 1, one length byte and
                // three bytes of text, on top of any unknown bytes kept.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Session) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: Session) {
                // The reverse writer fills its buffer from the end, so unknown bytes are written
                // first here to land after tag 1 in the output, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): Session {
                var id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last id on the
                        // wire wins.
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Input with no tag 1 fails here rather than yielding a Session without an id.
                return Session(
                    id = id ?: throw missingRequiredFields(id, "id"),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the id is kept as is.
            override fun redact(`value`: Session): Session = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<Session> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Always throws; new instances come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Session) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class with 0 meaning not yet computed, so a result that
        // works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps the current unknown bytes unless new ones are passed.
     */
    fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields): Session =
            Session(id, unknownFields)
}
