/*
 * Holds four optional installation-source values as an immutable proto2 message and serializes it
 * through the companion ADAPTER, which the superclass also uses for Parcelable support via
 * CREATOR. Encoding writes each non-null field under its tag, forward or, for ReverseProtoWriter,
 * in mirrored order. Decoding loops over tags and keeps unrecognized ones as unknownFields, so
 * they survive re-encoding. Equality and hashing include those unknown bytes while toString leaves
 * them out, and redact uses copy to drop them.
 */
package io.privonor.wave.api.shared.app.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means absent on the wire; unknownFields carries bytes of tags
 * this class does not recognize.
 */
class InstallationSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val installing_source: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val initiating_source: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val originating_source: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    val package_source: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<InstallationSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor, copy or decode.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstallationSource) return false
        // Unknown bytes count toward equality, so two messages with identical fields but different
        // unrecognized tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (installing_source != other.installing_source) return false
        if (initiating_source != other.initiating_source) return false
        if (originating_source != other.originating_source) return false
        if (package_source != other.package_source) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the inherited cached hash, where 0 means not yet computed; a hash that really
        // comes to 0 is recomputed on each call but gives the same value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order matters and
            // a null field adds 0; with all four fields null the result is
            // unknownFields.hashCode() * 37^4, wrapping on Int overflow.
            result = result * 37 + (installing_source?.hashCode() ?: 0)
            result = result * 37 + (initiating_source?.hashCode() ?: 0)
            result = result * 37 + (originating_source?.hashCode() ?: 0)
            result = result * 37 + (package_source?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, with strings passed through sanitize; with every field
        // null the output is InstallationSource{}.
        if (installing_source != null) result +=
            """installing_source=${sanitize(installing_source)}"""
        if (initiating_source != null) result +=
            """initiating_source=${sanitize(initiating_source)}"""
        if (originating_source != null) result +=
            """originating_source=${sanitize(originating_source)}"""
        if (package_source != null) result += """package_source=$package_source"""
        return result.joinToString(prefix = "InstallationSource{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, including unknownFields; passing null
     * explicitly clears a field.
     */
    fun copy(
        installing_source: String? = this.installing_source,
        initiating_source: String? = this.initiating_source,
        originating_source: String? = this.originating_source,
        package_source: Int? = this.package_source,
        unknownFields: ByteString = this.unknownFields,
    ): InstallationSource = InstallationSource(
        installing_source, initiating_source, originating_source,
        package_source, unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstallationSource> = object :
            ProtoAdapter<InstallationSource>(
                FieldEncoding.LENGTH_DELIMITED,
                InstallationSource::class,
                "type.googleapis.com/wave.api.shared.app.v1.InstallationSource",
                Syntax.PROTO_2,
                null,
                "wave/api/shared/app/v1/app.proto"
            ) {
            // Must equal exactly what encode writes; encodedSizeWithTag counts 0 for a null value,
            // so absent fields add nothing.
            override fun encodedSize(`value`: InstallationSource): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.installing_source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.initiating_source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.originating_source)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.package_source)
                return size
            }

            // Writes fields in ascending tag order, then appends the unknown bytes after them.
            override fun encode(writer: ProtoWriter, `value`: InstallationSource) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.installing_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.initiating_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.originating_source)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.package_source)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so steps run opposite to the
            // forward encode to yield the same layout, with tag 1 first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: InstallationSource) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.package_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.originating_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.initiating_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.installing_source)
            }

            override fun decode(reader: ProtoReader): InstallationSource {
                var installing_source: String? = null
                var initiating_source: String? = null
                var originating_source: String? = null
                var package_source: Int? = null
                // forEachTag runs the block once per field read and returns what readUnknownField
                // collected; if a tag repeats, the later value overwrites the earlier.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> installing_source = ProtoAdapter.STRING.decode(reader)
                        2 -> initiating_source = ProtoAdapter.STRING.decode(reader)
                        3 -> originating_source = ProtoAdapter.STRING.decode(reader)
                        4 -> package_source = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InstallationSource(
                    installing_source = installing_source,
                    initiating_source = initiating_source,
                    originating_source = originating_source,
                    package_source = package_source,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four known fields and drops only the unknown bytes.
            override fun redact(`value`: InstallationSource): InstallationSource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets Android parcel the message by encoding and decoding through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<InstallationSource> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
