/*
 * Defines an immutable protobuf message with four optional fields (an AdvancedBidding enum value,
 * two strings and a 64-bit integer) and the Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Every field defaults to null, and a null field is left out of the encoding and out
 * of toString. Decoding keeps unrecognized tags as unknown fields, along with enum numbers that
 * AdvancedBidding does not define, and encode writes them back out, so a round trip keeps them.
 * The companion's ADAPTER also backs the Parcelable CREATOR.
 */
package io.privonor.wave.api.config.service.v1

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
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import okio.ByteString

/**
 * Null means the tag was absent, which differs from an empty string or a zero.
 */
public class AdapterConfig(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding#ADAPTER",
        schemaIndex = 0,
    )
    public val name: AdvancedBidding? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    public val app_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    public val extra: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
    )
    public val init_timeout: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AdapterConfig, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance, taking each argument that is not given, unknownFields included, from
     * this one.
     */
    public fun copy(
        name: AdvancedBidding? = this.name,
        app_id: String? = this.app_id,
        extra: String? = this.extra,
        init_timeout: Long? = this.init_timeout,
        unknownFields: ByteString = this.unknownFields,
    ): AdapterConfig = AdapterConfig(name, app_id, extra, init_timeout, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdapterConfig) return false
        // Unknown fields count toward equality, so an enum number preserved as an unknown field
        // makes two otherwise equal messages differ.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (app_id != other.app_id) return false
        if (extra != other.extra) return false
        if (init_timeout != other.init_timeout) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent field adds 0, so with all four fields null the result is the unknown-field
            // hash multiplied by 37 four times, wrapping on overflow.
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (app_id?.hashCode() ?: 0)
            result = result * 37 + (extra?.hashCode() ?: 0)
            result = result * 37 + (init_timeout?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=$name"""
        // String values pass through sanitize before being embedded, while the enum and the number
        // are printed as they are.
        if (app_id != null) result += """app_id=${sanitize(app_id)}"""
        if (extra != null) result += """extra=${sanitize(extra)}"""
        if (init_timeout != null) result += """init_timeout=$init_timeout"""
        return result.joinToString(prefix = "AdapterConfig{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AdapterConfig> = object : ProtoAdapter<AdapterConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            AdapterConfig::class,
            "type.googleapis.com/io.privonor.wave.api.config.service.v1.AdapterConfig",
            Syntax.PROTO_2,
        ) {
            public override fun encodedSize(`value`: AdapterConfig): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing; an
                // instance with only init_timeout = 5 takes one tag byte plus one varint byte, 2
                // bytes.
                size += AdvancedBidding.ADAPTER.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.extra)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.init_timeout)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AdapterConfig) {
                AdvancedBidding.ADAPTER.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.init_timeout)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output backwards, so this order (unknown fields, then tags
            // 4 to 1) yields the same bytes as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: AdapterConfig) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.init_timeout)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
                AdvancedBidding.ADAPTER.encodeWithTag(writer, 1, value.name)
            }

            public override fun decode(reader: ProtoReader): AdapterConfig {
                var name: AdvancedBidding? = null
                var app_id: String? = null
                var extra: String? = null
                var init_timeout: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For an enum number outside AdvancedBidding, decode throws; the catch
                        // stores the raw number under tag 1 as a varint unknown field, so name
                        // stays null while the value still survives re-encoding.
                        1 ->
                            try {
                                name = AdvancedBidding.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        // If a singular tag repeats, the last occurrence wins.
                        2 -> app_id = ProtoAdapter.STRING.decode(reader)
                        3 -> extra = ProtoAdapter.STRING.decode(reader)
                        4 -> init_timeout = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // No field is required, so any subset of tags, none included, decodes to a valid
                // instance.
                return AdapterConfig(
                    name = name,
                    app_id = app_id,
                    extra = extra,
                    init_timeout = init_timeout,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared; the enum value, both strings and the number are
            // kept unchanged.
            public override fun redact(`value`: AdapterConfig): AdapterConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Android rebuild instances from a Parcel by decoding with ADAPTER; it must come
         * after ADAPTER, because companion properties initialize in order.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AdapterConfig> = AndroidMessage.newCreator(ADAPTER)
    }
}
