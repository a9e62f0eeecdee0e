/*
 * Holds an immutable privacy-consent message of six optional fields and converts it to and from
 * protobuf bytes through the Wire library. Values arrive either through the constructor or through
 * the companion ADAPTER's decode, which reads tags one to six and keeps every other tag as raw
 * unknown bytes handed back to the constructor. The same ADAPTER computes sizes, writes fields in
 * forward or reverse order, and strips unknown bytes in redact, while CREATOR reuses it to move
 * instances through Android Parcels. equals and hashCode combine the six fields with the unknown
 * bytes, while toString lists only the fields that are set.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each nullable field stays null when its tag is absent, so under proto2 a reader can tell an
 * unset flag from an explicit false, and the adapter writes nothing for a null field.
 */
public class Consent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    public val tc_string: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
    )
    public val gdpr_applies: Boolean? = null,
    additional_vendors: Map<Int, Boolean> = emptyMap(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
    )
    public val coppa: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4,
    )
    public val do_not_sell: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5,
    )
    public val has_user_consent: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Consent, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is copied through immutableCopyOf, so later changes to the caller's
     * map, or to the decoder's mutable map, cannot change this message.
     */
    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
    )
    public val additional_vendors: Map<Int, Boolean> = immutableCopyOf("additional_vendors", additional_vendors)

    /**
     * Every argument defaults to the current value, so callers replace only what they name; redact
     * relies on this to clear the unknown bytes alone.
     */
    public fun copy(
        tc_string: String? = this.tc_string,
        gdpr_applies: Boolean? = this.gdpr_applies,
        additional_vendors: Map<Int, Boolean> = this.additional_vendors,
        coppa: Boolean? = this.coppa,
        do_not_sell: Boolean? = this.do_not_sell,
        has_user_consent: Boolean? = this.has_user_consent,
        unknownFields: ByteString = this.unknownFields,
    ): Consent = Consent(tc_string, gdpr_applies, additional_vendors, coppa, do_not_sell,
        has_user_consent, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Consent) return false
        // Unknown bytes take part in equality, so two messages with the same six values but
        // different unrecognized tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (tc_string != other.tc_string) return false
        if (gdpr_applies != other.gdpr_applies) return false
        if (additional_vendors != other.additional_vendors) return false
        if (coppa != other.coppa) return false
        if (do_not_sell != other.do_not_sell) return false
        if (has_user_consent != other.has_user_consent) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode read here is the cache inherited from the Wire message base, where zero
        // means not yet computed; a message whose real hash is 0 is simply recomputed on each
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0; for example, a running value of 2 followed by gdpr_applies=true
            // gives 2*37+1231 = 1305, since 1231 is the hash of true.
            result = result * 37 + (tc_string?.hashCode() ?: 0)
            result = result * 37 + (gdpr_applies?.hashCode() ?: 0)
            result = result * 37 + additional_vendors.hashCode()
            result = result * 37 + (coppa?.hashCode() ?: 0)
            result = result * 37 + (do_not_sell?.hashCode() ?: 0)
            result = result * 37 + (has_user_consent?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws because this message offers no builder; derive changed instances with copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty map are left out, so a message with nothing set prints as
        // Consent{}; only tc_string passes through Wire's sanitize.
        if (tc_string != null) result += """tc_string=${sanitize(tc_string)}"""
        if (gdpr_applies != null) result += """gdpr_applies=$gdpr_applies"""
        if (additional_vendors.isNotEmpty()) result += """additional_vendors=$additional_vendors"""
        if (coppa != null) result += """coppa=$coppa"""
        if (do_not_sell != null) result += """do_not_sell=$do_not_sell"""
        if (has_user_consent != null) result += """has_user_consent=$has_user_consent"""
        return result.joinToString(prefix = "Consent{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Consent> = object : ProtoAdapter<Consent>(
            FieldEncoding.LENGTH_DELIMITED, 
            Consent::class, 
            "type.googleapis.com/wave.api.Consent", 
            PROTO_2, 
            null, 
            "api/ssp/service/consent.proto"
        ) {
            // The total is the unknown bytes plus each field's tagged size; a null field adds
            // zero, and the map adds one tagged, length-delimited entry per key under tag 3.
            override fun encodedSize(`value`: Consent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tc_string)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.gdpr_applies)
                size += ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.BOOL).encodedSizeWithTag(3, value.additional_vendors)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.coppa)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.do_not_sell)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_user_consent)
                return size
            }

            // Fields go out in ascending tag order, with the unknown bytes appended last;
            // encodedSize must match what this writes, because enclosing length prefixes are taken
            // from it.
            override fun encode(writer: ProtoWriter, `value`: Consent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tc_string)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gdpr_applies)
                ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.BOOL).encodeWithTag(writer, 3, value.additional_vendors)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.coppa)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.do_not_sell)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_user_consent)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so these steps run in the
            // exact reverse of the forward encode to produce the same byte order, with tag 1 first
            // and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: Consent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_user_consent)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.do_not_sell)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.coppa)
                ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.BOOL).encodeWithTag(writer, 3, value.additional_vendors)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gdpr_applies)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tc_string)
            }

            // Locals start null or empty so a missing tag leaves its field unset; a repeated
            // scalar tag overwrites the earlier value, while map entries accumulate and a later
            // entry for the same key replaces the earlier one.
            override fun decode(reader: ProtoReader): Consent {
                var tc_string: String? = null
                var gdpr_applies: Boolean? = null
                val additional_vendors = mutableMapOf<Int, Boolean>()
                var coppa: Boolean? = null
                var do_not_sell: Boolean? = null
                var has_user_consent: Boolean? = null
                // forEachTag visits every tag until the message ends and returns the bytes
                // gathered by readUnknownField, so unrecognized tags survive a decode followed by
                // an encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> tc_string = ProtoAdapter.STRING.decode(reader)
                        2 -> gdpr_applies = ProtoAdapter.BOOL.decode(reader)
                        3 -> additional_vendors.putAll(ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.BOOL).decode(reader))
                        4 -> coppa = ProtoAdapter.BOOL.decode(reader)
                        5 -> do_not_sell = ProtoAdapter.BOOL.decode(reader)
                        6 -> has_user_consent = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Consent(
                    tc_string = tc_string,
                    gdpr_applies = gdpr_applies,
                    additional_vendors = additional_vendors,
                    coppa = coppa,
                    do_not_sell = do_not_sell,
                    has_user_consent = has_user_consent,
                    unknownFields = unknownFields
                )
            }

            // All six known fields are kept, since none is marked redacted; only the unknown bytes
            // are dropped.
            override fun redact(`value`: Consent): Consent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Android Parcels rebuild a Consent by decoding its bytes through ADAPTER.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Consent> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
