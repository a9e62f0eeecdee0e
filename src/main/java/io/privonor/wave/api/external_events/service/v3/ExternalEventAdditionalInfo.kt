/*
 * Holds an ad info and a network info, both required, plus an optional SKAdInfo, as an immutable
 * proto2 message. Its companion ADAPTER does all of the binary sizing, encoding, decoding and
 * redaction. Values reach the wire through ADAPTER.encodedSize and either encode method, and come
 * back through decode, which rejects input lacking either required field. Bytes under tags it does
 * not recognise are kept in unknownFields and written back out on encode. CREATOR routes Android
 * parcelling through ADAPTER, and hashCode caches its result in the base class.
 */
package io.privonor.wave.api.external_events.service.v3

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
import io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo
import io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo
import io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo
import okio.ByteString

/**
 * ad_info and network_info are non-null, so no value can exist without them, while skad_info
 * defaults to null and is then skipped by encoding, toString and equality checks against another
 * null.
 */
class ExternalEventAdditionalInfo(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val ad_info: AdInfo,
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val network_info: NetworkInfo,
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo#ADAPTER",
        schemaIndex = 2,
    )
    val skad_info: io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExternalEventAdditionalInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed value has to be made with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Two messages are unequal when their unknownFields bytes differ, even if every known field
     * matches; skad_info matches only when both are null or both are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExternalEventAdditionalInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (ad_info != other.ad_info) return false
        if (network_info != other.network_info) return false
        if (skad_info != other.skad_info) return false
        return true
    }

    /**
     * The base class stores the hash once it is computed; a computed hash of 0 is
     * indistinguishable from "not yet computed" and is recomputed each call. Example:
     * unknownFields hash 1, ad_info 2, network_info 3, skad_info null gives ((1*37+2)*37+3)*37+0 =
     * 53502.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ad_info.hashCode()
            result = result * 37 + network_info.hashCode()
            result = result * 37 + (skad_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * A null skad_info is left out and unknownFields are never printed, so a value with only
     * required fields prints as ExternalEventAdditionalInfo{ad_info=..., network_info=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ad_info=$ad_info"""
        result += """network_info=$network_info"""
        if (skad_info != null) result += """skad_info=$skad_info"""
        return result.joinToString(prefix = "ExternalEventAdditionalInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance, so the cached hash is not carried over; unnamed arguments keep the
     * current values, including unknownFields.
     */
    fun copy(
        ad_info: AdInfo = this.ad_info,
        network_info: NetworkInfo = this.network_info,
        skad_info: SKAdInfo? = this.skad_info,
        unknownFields: ByteString = this.unknownFields,
    ): ExternalEventAdditionalInfo = ExternalEventAdditionalInfo(ad_info, network_info, skad_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExternalEventAdditionalInfo> = object : ProtoAdapter<ExternalEventAdditionalInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExternalEventAdditionalInfo::class, 
            "type.googleapis.com/waveapi.external_events.service.v3.ExternalEventAdditionalInfo", 
            Syntax.PROTO_2, 
            null, 
            "io/privonor/wave/external_events.service.proto"
        ) {
            // Must agree byte for byte with encode: unknownFields count as they are, and a null
            // skad_info adds 0 because encodeWithTag writes nothing for null.
            override fun encodedSize(value: ExternalEventAdditionalInfo): Int {
                var size = value.unknownFields.size
                size += AdInfo.ADAPTER.encodedSizeWithTag(1, value.ad_info)
                size += NetworkInfo.ADAPTER.encodedSizeWithTag(2, value.network_info)
                size += SKAdInfo.ADAPTER.encodedSizeWithTag(3, value.skad_info)
                return size
            }

            // Known fields go out in tag order, and the preserved unknown bytes follow them.
            override fun encode(writer: ProtoWriter, value: ExternalEventAdditionalInfo) {
                AdInfo.ADAPTER.encodeWithTag(writer, 1, value.ad_info)
                NetworkInfo.ADAPTER.encodeWithTag(writer, 2, value.network_info)
                SKAdInfo.ADAPTER.encodeWithTag(writer, 3, value.skad_info)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so steps run in the opposite order
            // to the forward encode and yield the same byte layout, unknown bytes still last.
            override fun encode(writer: ReverseProtoWriter, value: ExternalEventAdditionalInfo) {
                writer.writeBytes(value.unknownFields)
                SKAdInfo.ADAPTER.encodeWithTag(writer, 3, value.skad_info)
                NetworkInfo.ADAPTER.encodeWithTag(writer, 2, value.network_info)
                AdInfo.ADAPTER.encodeWithTag(writer, 1, value.ad_info)
            }

            // forEachTag reads every field and returns the bytes gathered by readUnknownField as
            // the new unknownFields.
            override fun decode(reader: ProtoReader): ExternalEventAdditionalInfo {
                var ad_info: AdInfo? = null
                var network_info: NetworkInfo? = null
                var skad_info: SKAdInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value replaces the earlier
                        // one instead of being merged with it.
                        1 -> ad_info = AdInfo.ADAPTER.decode(reader)
                        2 -> network_info = NetworkInfo.ADAPTER.decode(reader)
                        3 -> skad_info = SKAdInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // An absent ad_info or network_info throws the exception built by
                // missingRequiredFields naming that field, so no half-filled message is returned.
                return ExternalEventAdditionalInfo(
                    ad_info = ad_info ?: throw missingRequiredFields(ad_info, "ad_info"),
                    network_info = network_info ?: throw missingRequiredFields(network_info, "network_info"),
                    skad_info = skad_info,
                    unknownFields = unknownFields
                )
            }

            // Only skad_info passes through its adapter's redact; ad_info and network_info are
            // kept as they are, and unknown bytes are dropped.
            override fun redact(value: ExternalEventAdditionalInfo): ExternalEventAdditionalInfo = value.copy(
                skad_info = value.skad_info?.let(SKAdInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling is built on ADAPTER, so a parcel carries the same fields that encode writes.
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalEventAdditionalInfo> = AndroidMessage.newCreator(ADAPTER)

        // Fixed at zero for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
