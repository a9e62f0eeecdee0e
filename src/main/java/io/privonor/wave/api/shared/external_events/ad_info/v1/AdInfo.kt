/*
 * Holds an immutable proto2 message with five optional string fields and converts it to and from
 * the wire format through the ADAPTER in its companion object. Encoding gets the byte length from
 * encodedSize before writing. decode rebuilds an instance from a ProtoReader and keeps
 * unrecognized tags as raw bytes in unknownFields, so they are written back unchanged. The CREATOR
 * reuses the same adapter to move instances through Android Parcels.
 */
package io.privonor.wave.api.shared.external_events.ad_info.v1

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
 * Every field is nullable, and null means the tag was absent: encoding skips a null field
 * entirely, so null and an empty string produce different bytes.
 */
class AdInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val title: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val target: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val cpm: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val cpi: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val campaign_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AdInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must create modified instances with copy instead.
     */
    public override fun newBuilder(): Nothing =
		throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every argument defaults to the current value, including unknownFields, so a copy that
     * changes one field still re-encodes the tags this class does not know.
     */
    public fun copy(
        title: String? = this.title,
        target: String? = this.target,
        cpm: String? = this.cpm,
        cpi: String? = this.cpi,
        campaign_id: String? = this.campaign_id,
        unknownFields: ByteString = this.unknownFields,
    ): AdInfo = AdInfo(title, target, cpm, cpi, campaign_id, unknownFields)

    /**
     * Unknown field bytes take part in equality, so two messages with identical known fields but
     * different unrecognized data are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (target != other.target) return false
        if (cpm != other.cpm) return false
        if (cpi != other.cpi) return false
        if (campaign_id != other.campaign_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // A stored zero means the hash is not computed yet. A message whose hash really is zero is
        // recomputed on every call, which still gives the same answer because the fields cannot
        // change.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash, with null counting as zero.
        // With only campaign_id set, the result is unknownFields.hashCode() * 69343957 +
        // campaign_id.hashCode(), wrapping on Int overflow.
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (target?.hashCode() ?: 0)
        result = result * 37 + (cpm?.hashCode() ?: 0)
        result = result * 37 + (cpi?.hashCode() ?: 0)
        result = result * 37 + (campaign_id?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    public override fun toString(): String {
        // Only non-null fields appear, and strings pass through sanitize; with every field null
        // the result is just AdInfo{}.
        val result = mutableListOf<String>()
        if (title != null) result += """title=${sanitize(title)}"""
        if (target != null) result += """target=${sanitize(target)}"""
        if (cpm != null) result += """cpm=${sanitize(cpm)}"""
        if (cpi != null) result += """cpi=${sanitize(cpi)}"""
        if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
        return result.joinToString(prefix = "AdInfo{", separator = ", ", postfix = "}")
    }

    public companion object {
				/**
				 * Length-delimited because the message nests inside others as a length-prefixed
				 * block; the type URL names it when packed into a google.protobuf.Any.
				 */
				@JvmField
        public val ADAPTER: ProtoAdapter<AdInfo> = object : ProtoAdapter<AdInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            AdInfo::class,
            "type.googleapis.com/io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo",
            Syntax.PROTO_2,
        ) {
            // Must agree byte for byte with both encode methods, because writers use this count as
            // the length prefix; encodedSizeWithTag adds zero for a null field.
            public override fun encodedSize(`value`: AdInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.target)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cpm)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cpi)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.campaign_id)
                return size
            }

            // Writes tags in ascending order and appends the unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: AdInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cpm)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpi)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.campaign_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AdInfo) {
                // The reverse writer fills its buffer from the end, so the calls run in the
                // opposite order to give the same layout as the forward encode, with the unknown
                // bytes still ending up last.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.campaign_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpi)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cpm)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            public override fun decode(reader: ProtoReader): AdInfo {
                var title: String? = null
                var target: String? = null
                var cpm: String? = null
                var cpi: String? = null
                var campaign_id: String? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField; if a known
                // tag appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> target = ProtoAdapter.STRING.decode(reader)
                        3 -> cpm = ProtoAdapter.STRING.decode(reader)
                        4 -> cpi = ProtoAdapter.STRING.decode(reader)
                        5 -> campaign_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AdInfo(
                    title = title,
                    target = target,
                    cpm = cpm,
                    cpi = cpi,
                    campaign_id = campaign_id,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so the message is returned as is.
            public override fun redact(`value`: AdInfo): AdInfo = value
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Writes the adapter-encoded bytes into a Parcel and decodes them back, so parcelling
         * follows the same rules as the wire format.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AdInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
