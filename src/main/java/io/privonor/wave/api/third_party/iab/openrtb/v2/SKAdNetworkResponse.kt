/*
 * Models a protobuf message and its two nested messages, with Wire adapters that turn them into
 * protobuf bytes and Android parcels and back again. Each class holds immutable nullable fields
 * plus the bytes of any tags it did not recognise. Its companion ADAPTER sizes, writes, reads and
 * redacts instances, and CREATOR reuses that adapter for parcelling. The outer adapter passes tag
 * 9 entries to Fidelity.ADAPTER and tags 10 and 13 to the nested adapters, so a change to a nested
 * layout flows into the outer encoding. encodedSize, both encode overloads and decode must all use
 * the same mapping of tags to fields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor parameters follow schemaIndex order, not tag order: sourceidentifier (tag 11) and
 * productpageid (tag 12) sit between itunesitem and fidelities. Positional calls must follow this
 * list, while the adapter writes fields by ascending tag. A null field means absent and is left
 * off the wire; unknownFields holds the bytes of tags this class does not map and is written back
 * out unchanged.
 */
class SKAdNetworkResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val version: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val network: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    val campaign: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    val sourceidentifier: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    val itunesitem: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    val productpageid: String? = null,
    fidelities: List<SKAdNetworkResponse.Fidelity> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7
    )
    val nonce: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8
    )
    val sourceapp: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 9
    )
    val timestamp: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 10
    )
    val signature: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse${'$'}SKAdNetworkOptions#ADAPTER",
        schemaIndex = 11
    )
    val skadn_opts: SKAdNetworkResponse.SKAdNetworkOptions? = null,
    /**
     * Response parameters for skoverlay ext.
     */
    @field:WireField(
        tag = 13,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKOverlayResponseExt#ADAPTER",
        schemaIndex = 12
    )
    val skoverlay: SKOverlayResponseExt? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SKAdNetworkResponse, Nothing>(ADAPTER, unknownFields) {
    // The repeated field is declared in the body so the constructor argument can pass through
    // immutableCopyOf before it is stored. Its schemaIndex 6 keeps its slot between productpageid
    // and nonce. An empty list means no tag 9 entries are written.
    @field:WireField(
        tag = 9,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse${'$'}Fidelity#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 6
    )
    val fidelities: List<SKAdNetworkResponse.Fidelity> = immutableCopyOf("fidelities", fidelities)

    // Builders are not offered in Kotlin: the hidden deprecation keeps this override away from
    // Kotlin callers, and any call that still reaches it throws AssertionError. Use copy to derive
    // a changed instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Returns a new instance in which every argument defaults to this instance's value, so
    // copy(nonce = null) keeps everything else and drops only tag 5. fidelities passes through the
    // constructor and immutableCopyOf again.
    fun copy(
        version: String? = this.version,
        network: String? = this.network,
        campaign: String? = this.campaign,
        sourceidentifier: String? = this.sourceidentifier,
        itunesitem: String? = this.itunesitem,
        productpageid: String? = this.productpageid,
        fidelities: List<SKAdNetworkResponse.Fidelity> = this.fidelities,
        nonce: String? = this.nonce,
        sourceapp: String? = this.sourceapp,
        timestamp: String? = this.timestamp,
        signature: String? = this.signature,
        skadn_opts: SKAdNetworkResponse.SKAdNetworkOptions? = this.skadn_opts,
        skoverlay: SKOverlayResponseExt? = this.skoverlay,
        unknownFields: ByteString = this.unknownFields
    ): SKAdNetworkResponse = SKAdNetworkResponse(version, network, campaign, sourceidentifier, itunesitem, productpageid, fidelities, nonce, sourceapp, timestamp, signature, skadn_opts, skoverlay, unknownFields)

    // Two messages are equal only when their unknown-field bytes and all thirteen declared fields
    // match. unknownFields is compared first, so messages that decode to the same fields but
    // carried different unrecognised tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SKAdNetworkResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (version != other.version) return false
        if (network != other.network) return false
        if (campaign != other.campaign) return false
        if (sourceidentifier != other.sourceidentifier) return false
        if (itunesitem != other.itunesitem) return false
        if (productpageid != other.productpageid) return false
        if (fidelities != other.fidelities) return false
        if (nonce != other.nonce) return false
        if (sourceapp != other.sourceapp) return false
        if (timestamp != other.timestamp) return false
        if (signature != other.signature) return false
        if (skadn_opts != other.skadn_opts) return false
        if (skoverlay != other.skoverlay) return false
        return true
    }

    // The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed, so a
    // message whose hash truly comes out 0 is recomputed on every call. Null fields add 0 because
    // Kotlin's nullable hashCode returns 0 for null. Each step multiplies by 37 and Int overflow
    // wraps, so with only version set the result is unknownFields.hashCode() times 37^13 plus
    // version.hashCode() times 37^12, modulo 2^32.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + network.hashCode()
            result = result * 37 + campaign.hashCode()
            result = result * 37 + sourceidentifier.hashCode()
            result = result * 37 + itunesitem.hashCode()
            result = result * 37 + productpageid.hashCode()
            result = result * 37 + fidelities.hashCode()
            result = result * 37 + nonce.hashCode()
            result = result * 37 + sourceapp.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + skadn_opts.hashCode()
            result = result * 37 + skoverlay.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists only the fields that are present, in declaration order, joined by ", " inside
    // "SKAdNetworkResponse{...}"; a message with nothing set prints "SKAdNetworkResponse{}".
    // Strings go through sanitize, while nested messages and the list use their own toString.
    // unknownFields are never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (version != null) result += """version=${sanitize(version)}"""
        if (network != null) result += """network=${sanitize(network)}"""
        if (campaign != null) result += """campaign=${sanitize(campaign)}"""
        if (sourceidentifier != null) result += """sourceidentifier=${sanitize(sourceidentifier)}"""
        if (itunesitem != null) result += """itunesitem=${sanitize(itunesitem)}"""
        if (productpageid != null) result += """productpageid=${sanitize(productpageid)}"""
        // An empty list counts as absent, which matches how a repeated field with no entries
        // writes nothing.
        if (fidelities.isNotEmpty()) result += """fidelities=$fidelities"""
        if (nonce != null) result += """nonce=${sanitize(nonce)}"""
        if (sourceapp != null) result += """sourceapp=${sanitize(sourceapp)}"""
        if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
        if (signature != null) result += """signature=${sanitize(signature)}"""
        if (skadn_opts != null) result += """skadn_opts=$skadn_opts"""
        if (skoverlay != null) result += """skoverlay=$skoverlay"""
        return result.joinToString(prefix = "SKAdNetworkResponse{", separator = ", ", postfix = "}")
    }

    // Holds the single optional flag carried in tag 10 of the outer message. Null means the flag
    // was not sent, which is different from an explicit false.
    class SKAdNetworkOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 0
        )
        val always_open_appstore: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<SKAdNetworkOptions, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a changed copy; redact passes unknownFields = ByteString.EMPTY here to drop
         * unrecognised data.
         */
        fun copy(always_open_appstore: Boolean? = this.always_open_appstore,
                 unknownFields: ByteString = this.unknownFields): SKAdNetworkOptions = SKAdNetworkOptions(always_open_appstore, unknownFields)

        /**
         * Compares the unrecognised bytes first and then the flag; null and false count as
         * different values.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SKAdNetworkOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (always_open_appstore != other.always_open_appstore) return false
            return true
        }

        /**
         * Uses the same lazily cached scheme as the outer class: a null flag contributes 0, so an
         * unset flag hashes to unknownFields.hashCode() times 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + always_open_appstore.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints "SKAdNetworkOptions{}" when the flag is null, otherwise for example
         * "SKAdNetworkOptions{always_open_appstore=true}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (always_open_appstore != null) result += """always_open_appstore=$always_open_appstore"""
            return result.joinToString(prefix = "SKAdNetworkOptions{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Named default for the flag. decode does not apply it, so a missing tag still yields
             * null, and callers that need a Boolean must fall back to this value themselves.
             */
            const val DEFAULT_ALWAYS_OPEN_APPSTORE: Boolean = false

            /**
             * Adapter for the nested options message. It is encoded as a length-delimited embedded
             * message under proto2 rules and registered with the type URL and source file named in
             * the arguments.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SKAdNetworkOptions> = object : ProtoAdapter<SKAdNetworkOptions>(
                FieldEncoding.LENGTH_DELIMITED, 
                SKAdNetworkOptions::class, 
                "type.googleapis.com/com.iabtechlab.openrtb.v24.apple.SkAdNetworkOptions",
                PROTO_2, 
                null, 
                "skadnetwork_response.proto"
            ) {
                // Must equal what encode writes, because a parent uses this size as the embedded
                // length prefix. A set flag costs 2 bytes (one key byte for tag 1 and one value
                // byte), a null flag costs nothing, and the raw unknown bytes are added on top.
                override fun encodedSize(value: SKAdNetworkOptions): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.always_open_appstore)
                    return size
                }

                // The forward writer emits the known field first and then appends the preserved
                // unknown bytes unchanged.
                override fun encode(writer: ProtoWriter, `value`: SKAdNetworkOptions) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_open_appstore)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the steps run opposite to
                // the forward encode. Writing unknown bytes first here still puts them last in the
                // output, which keeps both encoders byte-identical.
                override fun encode(writer: ReverseProtoWriter, `value`: SKAdNetworkOptions) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_open_appstore)
                }

                // Reads tags until the message ends; if tag 1 repeats, the last value wins because
                // each one overwrites the variable.
                override fun decode(reader: ProtoReader): SKAdNetworkOptions {
                    var always_open_appstore: Boolean? = null
                    // forEachTag returns the bytes of every tag routed to readUnknownField. They
                    // become unknownFields, so they survive a decode and re-encode round trip.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> always_open_appstore = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SKAdNetworkOptions(
                        always_open_appstore = always_open_appstore,
                        unknownFields = unknownFields
                    )
                }

                // No field here is marked for redaction, so only the unrecognised bytes are
                // removed and the flag is kept.
                override fun redact(`value`: SKAdNetworkOptions): SKAdNetworkOptions = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcelable support: the creator reads parcels through ADAPTER, so a parcel carries
             * the same protobuf encoding.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SKAdNetworkOptions> = AndroidMessage.newCreator(ADAPTER)

            /**
             * Fixed serialization id used by Java serialization of this class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // One entry of the repeated tag 9 list in the outer message: an enum kind plus three optional
    // strings, each null when absent.
    class Fidelity(
        @field:WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType#ADAPTER",
            schemaIndex = 0
        )
        val fidelity: SKAdNetworkFidelityType? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
        )
        val nonce: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2
        )
        val timestamp: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3
        )
        val signature: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Fidelity, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a changed copy in which every argument defaults to the current value.
         */
        fun copy(
            fidelity: SKAdNetworkFidelityType? = this.fidelity,
            nonce: String? = this.nonce,
            timestamp: String? = this.timestamp,
            signature: String? = this.signature,
            unknownFields: ByteString = this.unknownFields
        ): Fidelity = Fidelity(fidelity, nonce, timestamp, signature, unknownFields)

        /**
         * Equal only when the unrecognised bytes and all four fields match. An entry whose unknown
         * enum number was kept in unknownFields therefore differs from one that simply lacks tag
         * 1.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Fidelity) return false
            if (unknownFields != other.unknownFields) return false
            if (fidelity != other.fidelity) return false
            if (nonce != other.nonce) return false
            if (timestamp != other.timestamp) return false
            if (signature != other.signature) return false
            return true
        }

        /**
         * Lazily cached like the other classes; each null field adds 0 before the next
         * multiplication by 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + fidelity.hashCode()
                result = result * 37 + nonce.hashCode()
                result = result * 37 + timestamp.hashCode()
                result = result * 37 + signature.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only non-null fields inside "Fidelity{...}"; the enum prints through its own
         * toString and the strings through sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (fidelity != null) result += """fidelity=$fidelity"""
            if (nonce != null) result += """nonce=${sanitize(nonce)}"""
            if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
            if (signature != null) result += """signature=${sanitize(signature)}"""
            return result.joinToString(prefix = "Fidelity{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Named default for the enum. decode leaves fidelity null when tag 1 is absent and
             * does not substitute this value.
             */
            @JvmField
            val DEFAULT_FIDELITY: SKAdNetworkFidelityType = SKAdNetworkFidelityType.STOREKIT_RENDERED_ADS

            /**
             * Adapter for one list entry. The outer adapter wraps it with asRepeated, so each
             * entry is written as its own length-delimited tag 9 record.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Fidelity> = object : ProtoAdapter<Fidelity>(
                FieldEncoding.LENGTH_DELIMITED, 
                Fidelity::class, 
                "type.googleapis.com/com.iabtechlab.openrtb.v24.apple.ImpressionFidelity",
                PROTO_2, 
                null, 
                "skadnetwork_response.proto"
            ) {
                // Sums the tagged size of each present field plus the unknown bytes. For example,
                // nonce "abc" alone costs 5 bytes: one key byte, one length byte and three UTF-8
                // bytes.
                override fun encodedSize(value: Fidelity): Int {
                    var size = value.unknownFields.size
                    size += SKAdNetworkFidelityType.ADAPTER.encodedSizeWithTag(1, value.fidelity)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nonce)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.timestamp)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.signature)
                    return size
                }

                // Writes tags 1 to 4 in order, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Fidelity) {
                    SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 1, value.fidelity)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.timestamp)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode for the back-to-front writer: unknown bytes first,
                // then tags 4 down to 1, which gives the same final byte order.
                override fun encode(writer: ReverseProtoWriter, `value`: Fidelity) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.timestamp)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
                    SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 1, value.fidelity)
                }

                // A later occurrence of a tag overwrites an earlier one; tags other than 1 to 4
                // are kept as unknown bytes.
                override fun decode(reader: ProtoReader): Fidelity {
                    var fidelity: SKAdNetworkFidelityType? = null
                    var nonce: String? = null
                    var timestamp: String? = null
                    var signature: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number with no matching constant does not make the decode
                            // fail.
                            1 -> try {
                                fidelity =
     SKAdNetworkFidelityType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The unmatched number is stored as a varint unknown field under
                                // tag 1, so re-encoding writes it back. fidelity keeps whatever it
                                // held before: null, or an earlier value read for tag 1. Unknown
                                // bytes are written after the known fields, so on re-encode the
                                // number moves to the end of the entry.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> nonce = ProtoAdapter.STRING.decode(reader)
                            3 -> timestamp = ProtoAdapter.STRING.decode(reader)
                            4 -> signature = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Fidelity(
                        fidelity = fidelity,
                        nonce = nonce,
                        timestamp = timestamp,
                        signature = signature,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared. fidelity is passed through unchanged and the
                // strings are kept, since none of the fields is marked for redaction.
                override fun redact(`value`: Fidelity): Fidelity = value.copy(
                    fidelity = value.fidelity,
                    unknownFields = ByteString.EMPTY
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Fidelity> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Top-level adapter: a length-delimited proto2 message registered with its type URL and
         * source file. Nested fields are handed to the adapters of their own types.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SKAdNetworkResponse> = object : ProtoAdapter<SKAdNetworkResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            SKAdNetworkResponse::class, 
            "type.googleapis.com/com.iabtechlab.openrtb.v24.apple.SkAdNetResponse",
            PROTO_2, 
            null, 
            "skadnetwork_response.proto"
        ) {
            // Walks the fields by tag number 1 to 13, not by constructor order, and must match
            // encode byte for byte, because parents rely on it for length prefixes. Absent fields
            // add 0.
            override fun encodedSize(value: SKAdNetworkResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.network)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.campaign)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.itunesitem)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nonce)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sourceapp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.signature)
                // asRepeated sizes each entry as its own key, length and body. Two entries of 5
                // bytes each cost 2 × (1 + 1 + 5) = 14 bytes.
                size += Fidelity.ADAPTER.asRepeated().encodedSizeWithTag(9, value.fidelities)
                size += SKAdNetworkOptions.ADAPTER.encodedSizeWithTag(10, value.skadn_opts)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.sourceidentifier)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.productpageid)
                size += SKOverlayResponseExt.ADAPTER.encodedSizeWithTag(13, value.skoverlay)
                return size
            }

            // Writes fields by ascending tag, so sourceidentifier and productpageid come after
            // skadn_opts despite their constructor position; unknown bytes go last.
            override fun encode(writer: ProtoWriter, `value`: SKAdNetworkResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.campaign)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itunesitem)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nonce)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sourceapp)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signature)
                // An empty list writes nothing; otherwise each entry becomes its own tag 9 record.
                Fidelity.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fidelities)
                SKAdNetworkOptions.ADAPTER.encodeWithTag(writer, 10, value.skadn_opts)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sourceidentifier)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.productpageid)
                SKOverlayResponseExt.ADAPTER.encodeWithTag(writer, 13, value.skoverlay)
                writer.writeBytes(value.unknownFields)
            }

            // Writes the same fields as the forward encode in exactly reversed order, with the
            // unknown bytes first. A new field must be inserted in both encoders at mirrored
            // positions.
            override fun encode(writer: ReverseProtoWriter, `value`: SKAdNetworkResponse) {
                writer.writeBytes(value.unknownFields)
                SKOverlayResponseExt.ADAPTER.encodeWithTag(writer, 13, value.skoverlay)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.productpageid)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sourceidentifier)
                SKAdNetworkOptions.ADAPTER.encodeWithTag(writer, 10, value.skadn_opts)
                Fidelity.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fidelities)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signature)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sourceapp)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nonce)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itunesitem)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.campaign)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
            }

            // Collects each tag into a local and builds the message once the reader reaches the
            // end. The locals start null or empty, so missing tags stay absent.
            override fun decode(reader: ProtoReader): SKAdNetworkResponse {
                var version: String? = null
                var network: String? = null
                var campaign: String? = null
                var itunesitem: String? = null
                var productpageid: String? = null
                var nonce: String? = null
                var sourceapp: String? = null
                var timestamp: String? = null
                var signature: String? = null
                // Mutable only while decoding; the constructor passes it through immutableCopyOf.
                val fidelities = mutableListOf<Fidelity>()
                var skadn_opts: SKAdNetworkOptions? = null
                var sourceidentifier: String? = null
                var skoverlay: SKOverlayResponseExt? = null
                // Tags with no mapping are gathered by readUnknownField and returned here as one
                // ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> version = ProtoAdapter.STRING.decode(reader)
                        2 -> network = ProtoAdapter.STRING.decode(reader)
                        3 -> campaign = ProtoAdapter.STRING.decode(reader)
                        4 -> itunesitem = ProtoAdapter.STRING.decode(reader)
                        5 -> nonce = ProtoAdapter.STRING.decode(reader)
                        6 -> sourceapp = ProtoAdapter.STRING.decode(reader)
                        7 -> timestamp = ProtoAdapter.STRING.decode(reader)
                        8 -> signature = ProtoAdapter.STRING.decode(reader)
                        // Each tag 9 record appends one entry, so entries keep their wire order.
                        9 -> fidelities.add(Fidelity.ADAPTER.decode(reader))
                        // A second tag 10 or tag 13 record replaces the earlier nested message
                        // instead of merging with it, the same last-wins rule the string fields
                        // follow.
                        10 -> skadn_opts = SKAdNetworkOptions.ADAPTER.decode(reader)
                        11 -> sourceidentifier = ProtoAdapter.STRING.decode(reader)
                        12 -> productpageid = ProtoAdapter.STRING.decode(reader)
                        13 -> skoverlay = SKOverlayResponseExt.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments map the tag-ordered locals onto the constructor's different
                // parameter order.
                return SKAdNetworkResponse(
                    version = version,
                    network = network,
                    campaign = campaign,
                    sourceidentifier = sourceidentifier,
                    itunesitem = itunesitem,
                    productpageid = productpageid,
                    fidelities = fidelities,
                    nonce = nonce,
                    sourceapp = sourceapp,
                    timestamp = timestamp,
                    signature = signature,
                    skadn_opts = skadn_opts,
                    skoverlay = skoverlay,
                    unknownFields = unknownFields
                )
            }

            // Redacts recursively: each list entry, the options and the overlay go through their
            // own adapters' redact, and nulls stay null. The outer unknown bytes are dropped, and
            // the string fields are copied unchanged.
            override fun redact(`value`: SKAdNetworkResponse): SKAdNetworkResponse = value.copy(
                fidelities = value.fidelities.redactElements(Fidelity.ADAPTER),
                skadn_opts = value.skadn_opts?.let(SKAdNetworkOptions.ADAPTER::redact),
                skoverlay = value.skoverlay?.let(SKOverlayResponseExt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels are written and read through ADAPTER, so a parcelled message round-trips through
         * its protobuf encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SKAdNetworkResponse> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixed serialization id for Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
