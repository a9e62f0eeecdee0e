/*
 * Holds an immutable proto2 message with a mediation network, a dsp string, a placement id and
 * type, and a mediation_id number, and converts it to and from the wire format through its
 * companion ADAPTER. Two fields are enums whose adapters live in other types. When those adapters
 * do not recognize a number, decode stores it as an unknown field instead of failing, so the
 * number survives a round trip. Size calculation, both encode paths and decode must list the same
 * five tags with the same adapters, and the CREATOR reuses that adapter for Android Parcels.
 */
package io.privonor.wave.api.shared.external_events.network_info.v1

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
import io.privonor.wave.api.shared.placement.v1.PlacementType
import okio.ByteString

/**
 * Fields 1 and 4 are enum-typed, 2 and 3 are strings and 5 is an int32; all default to null, which
 * the encoders treat as an absent tag.
 */
class NetworkInfo(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.external_events.network_info.v1.MediationNetworkName#ADAPTER",
        schemaIndex = 0,
    )
    val mediation: MediationNetworkName? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val dsp: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val placement_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.shared.placement.v1.PlacementType#ADAPTER",
        schemaIndex = 3,
    )
    val placement_type: PlacementType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    val mediation_id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NetworkInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build changed instances with copy.
     */
    public override fun newBuilder(): Nothing =
		throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is carried over by default, which also keeps any enum numbers that decode
     * could not map.
     */
    public fun copy(
        mediation: MediationNetworkName? = this.mediation,
        dsp: String? = this.dsp,
        placement_id: String? = this.placement_id,
        placement_type: PlacementType? = this.placement_type,
        mediation_id: Int? = this.mediation_id,
        unknownFields: ByteString = this.unknownFields,
    ): NetworkInfo = NetworkInfo(mediation, dsp, placement_id, placement_type, mediation_id,
        unknownFields)

    /**
     * unknownFields is compared first, so a message holding an unrecognized enum number never
     * equals one that lacks it, even when every known field matches.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (mediation != other.mediation) return false
        if (dsp != other.dsp) return false
        if (placement_id != other.placement_id) return false
        if (placement_type != other.placement_type) return false
        if (mediation_id != other.mediation_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class, with zero meaning not computed yet; a hash that
        // really is zero is just recomputed on each call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (mediation?.hashCode() ?: 0)
        result = result * 37 + (dsp?.hashCode() ?: 0)
        result = result * 37 + (placement_id?.hashCode() ?: 0)
        result = result * 37 + (placement_type?.hashCode() ?: 0)
        // mediation_id hashes to its own value, so with only mediation_id = 7 set the result is
        // unknownFields.hashCode() * 69343957 + 7.
        result = result * 37 + (mediation_id?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    public override fun toString(): String {
        // Enums print through their own toString and the Int as a number; only the string fields
        // go through sanitize, and null fields are left out.
        val result = mutableListOf<String>()
        if (mediation != null) result += """mediation=$mediation"""
        if (dsp != null) result += """dsp=${sanitize(dsp)}"""
        if (placement_id != null) result += """placement_id=${sanitize(placement_id)}"""
        if (placement_type != null) result += """placement_type=$placement_type"""
        if (mediation_id != null) result += """mediation_id=$mediation_id"""
        return result.joinToString(prefix = "NetworkInfo{", separator = ", ", postfix = "}")
    }

    public companion object {
				/**
				 * Length-delimited because the message nests as a length-prefixed block; under
				 * proto2 a null field is omitted rather than written as a default.
				 */
				@JvmField
        public val ADAPTER: ProtoAdapter<NetworkInfo> = object : ProtoAdapter<NetworkInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            NetworkInfo::class,
            "type.googleapis.com/io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo",
            Syntax.PROTO_2,
        ) {
            // Must match the byte count of both encode paths exactly, because it becomes the
            // length prefix. A null field adds zero, and a negative mediation_id costs ten bytes
            // as an INT32 varint, plus its tag.
            public override fun encodedSize(`value`: NetworkInfo): Int {
                var size = value.unknownFields.size
                size += MediationNetworkName.ADAPTER.encodedSizeWithTag(1, value.mediation)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dsp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.placement_id)
                size += PlacementType.ADAPTER.encodedSizeWithTag(4, value.placement_type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.mediation_id)
                return size
            }

            // Writes in ascending tag order, then the raw unknown bytes, which may include enum
            // numbers that decode could not map.
            public override fun encode(writer: ProtoWriter, `value`: NetworkInfo) {
                MediationNetworkName.ADAPTER.encodeWithTag(writer, 1, value.mediation)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dsp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
                PlacementType.ADAPTER.encodeWithTag(writer, 4, value.placement_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.mediation_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: NetworkInfo) {
                // Written first because the reverse writer builds its output from the end, so
                // these bytes land after all known fields, just as in the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.mediation_id)
                PlacementType.ADAPTER.encodeWithTag(writer, 4, value.placement_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dsp)
                MediationNetworkName.ADAPTER.encodeWithTag(writer, 1, value.mediation)
            }

            public override fun decode(reader: ProtoReader): NetworkInfo {
                var mediation: MediationNetworkName? = null
                var dsp: String? = null
                var placement_id: String? = null
                var placement_type: PlacementType? = null
                var mediation_id: Int? = null
                // readUnknownField collects unrecognized tags and forEachTag returns them as
                // bytes; a repeated known tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant leaves mediation null and is
                        // stored as a VARINT unknown field under tag 1, so re-encoding writes the
                        // same number back after the known fields.
                        1 -> try {
                            mediation = MediationNetworkName.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> dsp = ProtoAdapter.STRING.decode(reader)
                        3 -> placement_id = ProtoAdapter.STRING.decode(reader)
                        // Same fallback for placement_type: the raw number is kept under tag 4 and
                        // the field stays null.
                        4 -> try {
                            placement_type = PlacementType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> mediation_id = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkInfo(
                    mediation = mediation,
                    dsp = dsp,
                    placement_id = placement_id,
                    placement_type = placement_type,
                    mediation_id = mediation_id,
                    unknownFields = unknownFields
                )
            }

            // Nothing is redacted; the value is returned unchanged.
            public override fun redact(`value`: NetworkInfo): NetworkInfo = value
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Parcels carry the adapter-encoded bytes, so unknown fields and unmapped enum numbers
         * also survive parcelling.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<NetworkInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
