/*
 * Holds one protobuf (proto2) extension message and its three nested messages as immutable Kotlin
 * objects that Wire can encode, decode and pass through an Android Parcel. Each class pairs its
 * constructor fields with a companion ADAPTER. The adapter computes the encoded size, writes the
 * fields in forward or reverse order, reads tags back into a new instance and strips unknown bytes
 * on redact. The outer adapter hands tags 3, 4 and 6 to the nested classes' adapters, so those
 * adapters size, write and read the nested messages. Tags the code does not know are kept as
 * unknownFields and written back after the known fields, so a decode and re-encode round trip
 * keeps them. Equality, hashing and copy all take unknownFields into account.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * view_url and click_url are REQUIRED and non-null, so decode throws if tag 1 or 2 is absent. The
 * other four fields are optional, and null means the tag was absent, not a false or zero value. A
 * null optional field is left out of the encoded bytes.
 */
class PrivonorExt(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val view_url: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val click_url: String,
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt${'$'}InstallPrompt#ADAPTER",
        schemaIndex = 2,
    )
    val install_prompt: InstallPrompt? = null,
    @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt${'$'}CampaignMetadata#ADAPTER",
        schemaIndex = 3,
    )
    val campaign_metadata: CampaignMetadata? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4,
    )
    val direct_click_url: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt${'$'}UIParameters#ADAPTER",
        schemaIndex = 5,
    )
    val ui_params: UIParameters? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PrivonorExt, Nothing>(ADAPTER, unknownFields) {
    /**
     * The tags skip 7, 9 and 10, so input carrying any of them keeps those bytes in unknownFields
     * instead of dropping them. Only user_impressions is required. Every other field is nullable,
     * and null means the tag never appeared, which is not the same as 0 or false.
     */
    class CampaignMetadata(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val user_impressions: Long,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 1,
        )
        val device_cluster: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 2,
        )
        val days_since_last_uai: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 3,
        )
        val is_test_market: Boolean? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 4,
        )
        val privonor_impressions: Long? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 5,
        )
        val wave_impressions: Long? = null,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 6,
        )
        val model_version: String? = null,
        @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 7,
        )
        val video_impressions: Long? = null,
        @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 8,
        )
        val cluster_for_mapped_app_id: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<CampaignMetadata, Nothing>(ADAPTER, unknownFields) {
        // Always throws, so instances cannot be changed through a builder. Use copy to get a
        // modified CampaignMetadata.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Nested fields and unknown bytes are compared by value. Two instances with the same known
        // fields but different unknownFields are unequal until both are passed through redact.
        // Boxed Long and Boolean values use equals under Kotlin's ==, so 5L equals 5L even when
        // the boxes differ.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CampaignMetadata) return false
            return unknownFields == other.unknownFields &&
                user_impressions == other.user_impressions &&
                device_cluster == other.device_cluster &&
                days_since_last_uai == other.days_since_last_uai &&
                is_test_market == other.is_test_market &&
                privonor_impressions == other.privonor_impressions &&
                wave_impressions == other.wave_impressions &&
                model_version == other.model_version &&
                video_impressions == other.video_impressions &&
                cluster_for_mapped_app_id == other.cluster_for_mapped_app_id
        }

        // The hash starts from the unknownFields hash h and folds in each field in declaration
        // order as result * 37 + fieldHash, with null adding 0. For example, with user_impressions
        // = 5 and all others null, the result is (h * 37 + 5) followed by eight more
        // multiplications by 37. Int overflow wraps silently. A final value of exactly 0 is not
        // cached, so it is recomputed on each call but stays correct.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + user_impressions.hashCode()
                result = result * 37 + (device_cluster?.hashCode() ?: 0)
                result = result * 37 + (days_since_last_uai?.hashCode() ?: 0)
                result = result * 37 + (is_test_market?.hashCode() ?: 0)
                result = result * 37 + (privonor_impressions?.hashCode() ?: 0)
                result = result * 37 + (wave_impressions?.hashCode() ?: 0)
                result = result * 37 + (model_version?.hashCode() ?: 0)
                result = result * 37 + (video_impressions?.hashCode() ?: 0)
                result = result * 37 + (cluster_for_mapped_app_id?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // user_impressions is always listed because it can never be null. Optional fields appear
        // only when set. For example, user_impressions = 3 and wave_impressions = 9 give
        // CampaignMetadata{user_impressions=3, wave_impressions=9}. Only the string field goes
        // through sanitize.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "user_impressions=$user_impressions"
            if (device_cluster != null) result += "device_cluster=$device_cluster"
            if (days_since_last_uai != null) result += "days_since_last_uai=$days_since_last_uai"
            if (is_test_market != null) result += "is_test_market=$is_test_market"
            if (privonor_impressions != null) result += "privonor_impressions=$privonor_impressions"
            if (wave_impressions != null) result += "wave_impressions=$wave_impressions"
            if (model_version != null) result += "model_version=${sanitize(model_version)}"
            if (video_impressions != null) result += "video_impressions=$video_impressions"
            if (cluster_for_mapped_app_id != null) result += "cluster_for_mapped_app_id=$cluster_for_mapped_app_id"
            return result.joinToString(prefix = "CampaignMetadata{", separator = ", ", postfix = "}")
        }

        // Each parameter defaults to the current value, so copy(wave_impressions = 2) changes just
        // that field. unknownFields is carried over unless replaced, which is how redact drops it.
        fun copy(
            user_impressions: Long = this.user_impressions,
            device_cluster: Long? = this.device_cluster,
            days_since_last_uai: Long? = this.days_since_last_uai,
            is_test_market: Boolean? = this.is_test_market,
            privonor_impressions: Long? = this.privonor_impressions,
            wave_impressions: Long? = this.wave_impressions,
            model_version: String? = this.model_version,
            video_impressions: Long? = this.video_impressions,
            cluster_for_mapped_app_id: Boolean? = this.cluster_for_mapped_app_id,
            unknownFields: ByteString = this.unknownFields,
        ): CampaignMetadata = CampaignMetadata(
            user_impressions,
            device_cluster,
            days_since_last_uai,
            is_test_market,
            privonor_impressions,
            wave_impressions,
            model_version,
            video_impressions,
            cluster_for_mapped_app_id,
            unknownFields,
        )

        companion object {
            // LENGTH_DELIMITED matches how a message is embedded in its parent: the parent writes
            // a length prefix and then these bytes.
            @JvmField
            val ADAPTER: ProtoAdapter<CampaignMetadata> = object : ProtoAdapter<CampaignMetadata>(
                FieldEncoding.LENGTH_DELIMITED,
                CampaignMetadata::class,
                "type.googleapis.com/openrtb_ext.CampaignMetadata",
                Syntax.PROTO_2,
                null,
            ) {
                // Must stay in step with both encode overrides, because the caller uses this size
                // for the length prefix. Null optional fields add 0. For example, user_impressions
                // = 1 alone costs 2 bytes: one key byte for tag 1 as a varint and one value byte.
                // A negative INT64 always costs 10 value bytes.
                override fun encodedSize(value: CampaignMetadata): Int = 0 +
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_impressions) +
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.device_cluster) +
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.days_since_last_uai) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_test_market) +
                    ProtoAdapter.INT64.encodedSizeWithTag(5, value.privonor_impressions) +
                    ProtoAdapter.INT64.encodedSizeWithTag(6, value.wave_impressions) +
                    ProtoAdapter.STRING.encodedSizeWithTag(8, value.model_version) +
                    ProtoAdapter.INT64.encodedSizeWithTag(11, value.video_impressions) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(12, value.cluster_for_mapped_app_id) +
                    value.unknownFields.size

                // Writes known fields in ascending tag order and appends the raw unknown bytes
                // last. A null optional field produces no bytes.
                override fun encode(writer: ProtoWriter, value: CampaignMetadata) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_impressions)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_cluster)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.days_since_last_uai)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_market)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.privonor_impressions)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wave_impressions)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model_version)
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.video_impressions)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.cluster_for_mapped_app_id)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backward. The calls therefore
                // run in the exact reverse of the forward encode, so both writers produce the same
                // byte layout, with the unknown bytes written first here ending up last.
                override fun encode(writer: ReverseProtoWriter, value: CampaignMetadata) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.cluster_for_mapped_app_id)
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.video_impressions)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model_version)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wave_impressions)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.privonor_impressions)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_market)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.days_since_last_uai)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_cluster)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_impressions)
                }

                override fun decode(reader: ProtoReader): CampaignMetadata {
                    // user_impressions is nullable here only to detect its absence. A payload
                    // without tag 1 throws instead of producing a CampaignMetadata.
                    var user_impressions: Long? = null
                    var device_cluster: Long? = null
                    var days_since_last_uai: Long? = null
                    var is_test_market: Boolean? = null
                    var privonor_impressions: Long? = null
                    var wave_impressions: Long? = null
                    var model_version: String? = null
                    var video_impressions: Long? = null
                    var cluster_for_mapped_app_id: Boolean? = null
                    // Loops over every tag until this message's bytes run out and returns the
                    // bytes of skipped tags as a ByteString. If a tag repeats, the later value
                    // overwrites the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> user_impressions = ProtoAdapter.INT64.decode(reader)
                            2 -> device_cluster = ProtoAdapter.INT64.decode(reader)
                            3 -> days_since_last_uai = ProtoAdapter.INT64.decode(reader)
                            4 -> is_test_market = ProtoAdapter.BOOL.decode(reader)
                            5 -> privonor_impressions = ProtoAdapter.INT64.decode(reader)
                            6 -> wave_impressions = ProtoAdapter.INT64.decode(reader)
                            8 -> model_version = ProtoAdapter.STRING.decode(reader)
                            11 -> video_impressions = ProtoAdapter.INT64.decode(reader)
                            12 -> cluster_for_mapped_app_id = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The required check runs only after the whole loop, so a late tag 1 still
                    // counts. missingRequiredFields builds the exception that the elvis operator
                    // throws.
                    return CampaignMetadata(
                        user_impressions = user_impressions ?: throw missingRequiredFields(user_impressions, "user_impressions"),
                        device_cluster = device_cluster,
                        days_since_last_uai = days_since_last_uai,
                        is_test_market = is_test_market,
                        privonor_impressions = privonor_impressions,
                        wave_impressions = wave_impressions,
                        model_version = model_version,
                        video_impressions = video_impressions,
                        cluster_for_mapped_app_id = cluster_for_mapped_app_id,
                        unknownFields = unknownFields,
                    )
                }

                // No field here is marked redacted, so every known value survives and only the
                // unknown bytes are cleared.
                override fun redact(value: CampaignMetadata): CampaignMetadata = value.copy(unknownFields = ByteString.EMPTY)
            }

            // The Parcelable creator is built on ADAPTER, so parcelling relies on the same encode
            // and decode paths as protobuf bytes.
            @JvmField
            val CREATOR: Parcelable.Creator<CampaignMetadata> = AndroidMessage.newCreator(ADAPTER)

            // Fixed Java serialization identifier. Changing it would stop previously serialized
            // instances from deserializing.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * template_url is required and params is optional. Decode throws when tag 1 is absent, and any
     * tag other than 1 or 2 is kept in unknownFields.
     */
    class InstallPrompt(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val template_url: String,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
        )
        val params: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<InstallPrompt, Nothing>(ADAPTER, unknownFields) {
        /**
         * Throws just like the other newBuilder overrides. Call copy to get a changed
         * InstallPrompt.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * template_url, params and the unknown bytes must all match. A null params equals only
         * another null params.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is InstallPrompt) return false
            return unknownFields == other.unknownFields &&
                template_url == other.template_url &&
                params == other.params
        }

        /**
         * Folds unknownFields, template_url and params into result * 37 + hash steps, with a null
         * params adding 0. The result is cached in the inherited field once it is nonzero.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + template_url.hashCode()
                result = result * 37 + (params?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Both strings pass through sanitize before joining. A null params is omitted, so the
         * output then has exactly one entry.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "template_url=${sanitize(template_url)}"
            if (params != null) result += "params=${sanitize(params)}"
            return result.joinToString(prefix = "InstallPrompt{", separator = ", ", postfix = "}")
        }

        /**
         * Omitted arguments keep the current values. Passing ByteString.EMPTY for unknownFields is
         * what redact relies on.
         */
        fun copy(
            template_url: String = this.template_url,
            params: String? = this.params,
            unknownFields: ByteString = this.unknownFields,
        ): InstallPrompt = InstallPrompt(template_url, params, unknownFields)

        companion object {
            // Both the outer adapter's tag 3 and this class's CREATOR route through this adapter.
            @JvmField
            val ADAPTER: ProtoAdapter<InstallPrompt> = object : ProtoAdapter<InstallPrompt>(
                FieldEncoding.LENGTH_DELIMITED,
                InstallPrompt::class,
                "type.googleapis.com/openrtb_ext.InstallPrompt",
                Syntax.PROTO_2,
                null,
            ) {
                // For example, a template_url of 3 ASCII characters costs 5 bytes: 1 key byte, 1
                // length byte and 3 content bytes. A null params adds 0, and the unknown bytes add
                // their raw length.
                override fun encodedSize(value: InstallPrompt): Int = 0 +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.template_url) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.params) +
                    value.unknownFields.size

                // Tag 1 is written before tag 2, with the unknown bytes last. The reverse override
                // below must mirror this order.
                override fun encode(writer: ProtoWriter, value: InstallPrompt) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.params)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in the mirror order of the forward encode because ReverseProtoWriter
                // prepends. Swapping these calls would change the byte layout between the two
                // writers.
                override fun encode(writer: ReverseProtoWriter, value: InstallPrompt) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.params)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_url)
                }

                // template_url starts as null so its absence can be detected. If tag 1 never
                // arrives, decode throws instead of returning an InstallPrompt.
                override fun decode(reader: ProtoReader): InstallPrompt {
                    var template_url: String? = null
                    var params: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> template_url = ProtoAdapter.STRING.decode(reader)
                            2 -> params = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return InstallPrompt(
                        template_url = template_url ?: throw missingRequiredFields(template_url, "template_url"),
                        params = params,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps both strings and clears only unknownFields.
                override fun redact(value: InstallPrompt): InstallPrompt = value.copy(unknownFields = ByteString.EMPTY)
            }

            // Parcelling an InstallPrompt goes through ADAPTER, so a Parcel holding bytes without
            // tag 1 fails to unparcel.
            @JvmField
            val CREATOR: Parcelable.Creator<InstallPrompt> = AndroidMessage.newCreator(ADAPTER)

            // Java serialization identifier. Keep it fixed so existing serialized forms still
            // load.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Both fields are optional, so decoding an empty byte sequence yields an instance with both
     * values null instead of throwing.
     */
    class UIParameters(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
        )
        val icon_url: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 1,
        )
        val playable_end_card: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<UIParameters, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws. Derive modified instances with copy.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the unknown bytes, icon_url and playable_end_card. A null playable_end_card
         * differs from false.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is UIParameters) return false
            return unknownFields == other.unknownFields &&
                icon_url == other.icon_url &&
                playable_end_card == other.playable_end_card
        }

        /**
         * Same 37-multiplier fold as the sibling messages. Both fields are nullable here, so each
         * adds 0 when absent.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon_url?.hashCode() ?: 0)
                result = result * 37 + (playable_end_card?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * With both fields null this yields UIParameters{}. Only icon_url goes through sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon_url != null) result += "icon_url=${sanitize(icon_url)}"
            if (playable_end_card != null) result += "playable_end_card=$playable_end_card"
            return result.joinToString(prefix = "UIParameters{", separator = ", ", postfix = "}")
        }

        /**
         * Omitted arguments keep the current values. Passing null clears a field, so it is left
         * out of the next encode.
         */
        fun copy(
            icon_url: String? = this.icon_url,
            playable_end_card: Boolean? = this.playable_end_card,
            unknownFields: ByteString = this.unknownFields,
        ): UIParameters = UIParameters(icon_url, playable_end_card, unknownFields)

        companion object {
            // The outer adapter uses this adapter for tag 6.
            @JvmField
            val ADAPTER: ProtoAdapter<UIParameters> = object : ProtoAdapter<UIParameters>(
                FieldEncoding.LENGTH_DELIMITED,
                UIParameters::class,
                "type.googleapis.com/openrtb_ext.UIParameters",
                Syntax.PROTO_2,
                null,
            ) {
                // For example, playable_end_card = true alone costs 2 bytes: key byte 16 for tag 2
                // as a varint plus value byte 1. Setting it to false also costs 2 bytes, because
                // only null is skipped.
                override fun encodedSize(value: UIParameters): Int = 0 +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon_url) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.playable_end_card) +
                    value.unknownFields.size

                // Known fields go out in tag order with the unknown bytes appended. This order
                // must match encodedSize and the reverse writer.
                override fun encode(writer: ProtoWriter, value: UIParameters) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_url)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.playable_end_card)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode for the backward-filling writer. The unknown bytes
                // are written first so they land at the end.
                override fun encode(writer: ReverseProtoWriter, value: UIParameters) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.playable_end_card)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_url)
                }

                // No field is required, so unlike the sibling decoders this one never throws for a
                // missing tag.
                override fun decode(reader: ProtoReader): UIParameters {
                    var icon_url: String? = null
                    var playable_end_card: Boolean? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> icon_url = ProtoAdapter.STRING.decode(reader)
                            2 -> playable_end_card = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Any tag other than 1 or 2 ends up in unknownFields, so encoding this
                    // instance again writes it back.
                    return UIParameters(
                        icon_url = icon_url,
                        playable_end_card = playable_end_card,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps both known values and clears only unknownFields.
                override fun redact(value: UIParameters): UIParameters = value.copy(unknownFields = ByteString.EMPTY)
            }

            // Parcelling shares ADAPTER, so a Parcel round trip keeps unknown tags just as a byte
            // round trip does.
            @JvmField
            val CREATOR: Parcelable.Creator<UIParameters> = AndroidMessage.newCreator(ADAPTER)

            // Java serialization identifier. Changing it breaks loading previously serialized
            // instances.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Always throws. Use copy to derive a changed PrivonorExt.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The nested messages are compared through their own equals, so the comparison is deep.
     * Differing unknownFields at any level make two otherwise identical messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivonorExt) return false
        return unknownFields == other.unknownFields &&
            view_url == other.view_url &&
            click_url == other.click_url &&
            install_prompt == other.install_prompt &&
            campaign_metadata == other.campaign_metadata &&
            direct_click_url == other.direct_click_url &&
            ui_params == other.ui_params
    }

    // The inherited hashCode field caches the result; 0 means not yet computed.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Nested messages contribute their own cached hashes. A nested hash is computed once
            // and reused by every outer message that holds it.
            result = unknownFields.hashCode()
            result = result * 37 + view_url.hashCode()
            result = result * 37 + click_url.hashCode()
            result = result * 37 + (install_prompt?.hashCode() ?: 0)
            result = result * 37 + (campaign_metadata?.hashCode() ?: 0)
            result = result * 37 + (direct_click_url?.hashCode() ?: 0)
            result = result * 37 + (ui_params?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Nested messages are rendered through their own toString, which already sanitizes their
     * strings, so only the two URLs are sanitized here.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "view_url=${sanitize(view_url)}"
        result += "click_url=${sanitize(click_url)}"
        if (install_prompt != null) result += "install_prompt=$install_prompt"
        if (campaign_metadata != null) result += "campaign_metadata=$campaign_metadata"
        if (direct_click_url != null) result += "direct_click_url=$direct_click_url"
        if (ui_params != null) result += "ui_params=$ui_params"
        return result.joinToString(prefix = "PrivonorExt{", separator = ", ", postfix = "}")
    }

    /**
     * Nested messages are passed by reference, so the copy shares them with the original. They are
     * immutable, so this sharing is harmless.
     */
    fun copy(
        view_url: String = this.view_url,
        click_url: String = this.click_url,
        install_prompt: InstallPrompt? = this.install_prompt,
        campaign_metadata: CampaignMetadata? = this.campaign_metadata,
        direct_click_url: Boolean? = this.direct_click_url,
        ui_params: UIParameters? = this.ui_params,
        unknownFields: ByteString = this.unknownFields,
    ): PrivonorExt = PrivonorExt(
        view_url,
        click_url,
        install_prompt,
        campaign_metadata,
        direct_click_url,
        ui_params,
        unknownFields,
    )

    companion object {
        // Decoding starts here for bytes of this message. Tags 3, 4 and 6 are passed on to the
        // nested adapters.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivonorExt> = object : ProtoAdapter<PrivonorExt>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivonorExt::class,
            "type.googleapis.com/openrtb_ext.PrivonorExt",
            Syntax.PROTO_2,
            null,
        ) {
            // Each nested adapter's encodedSizeWithTag covers its key, length prefix and body. It
            // returns 0 when the nested message is null, so an absent nested message adds nothing.
            override fun encodedSize(value: PrivonorExt): Int = 0 +
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.view_url) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.click_url) +
                InstallPrompt.ADAPTER.encodedSizeWithTag(3, value.install_prompt) +
                CampaignMetadata.ADAPTER.encodedSizeWithTag(4, value.campaign_metadata) +
                ProtoAdapter.BOOL.encodedSizeWithTag(5, value.direct_click_url) +
                UIParameters.ADAPTER.encodedSizeWithTag(6, value.ui_params) +
                value.unknownFields.size

            // Writes tags 1 through 6 in ascending order, then the unknown bytes. Each nested
            // message is written as a length-delimited field by its own adapter.
            override fun encode(writer: ProtoWriter, value: PrivonorExt) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.click_url)
                InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
                CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.direct_click_url)
                UIParameters.ADAPTER.encodeWithTag(writer, 6, value.ui_params)
                writer.writeBytes(value.unknownFields)
            }

            // Exact mirror of the forward encode. Nested messages are written through the same
            // ReverseProtoWriter and use their own reverse overrides.
            override fun encode(writer: ReverseProtoWriter, value: PrivonorExt) {
                writer.writeBytes(value.unknownFields)
                UIParameters.ADAPTER.encodeWithTag(writer, 6, value.ui_params)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.direct_click_url)
                CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
                InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.click_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_url)
            }

            // The two required URLs start as null so that their absence can be detected after the
            // loop.
            override fun decode(reader: ProtoReader): PrivonorExt {
                var view_url: String? = null
                var click_url: String? = null
                var install_prompt: InstallPrompt? = null
                var campaign_metadata: CampaignMetadata? = null
                var direct_click_url: Boolean? = null
                var ui_params: UIParameters? = null
                // Each nested tag is decoded by its adapter from a bounded sub-range of the input,
                // and any tag outside 1 through 6 is kept as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> view_url = ProtoAdapter.STRING.decode(reader)
                        2 -> click_url = ProtoAdapter.STRING.decode(reader)
                        // A missing template_url inside tag 3 makes this call throw, which aborts
                        // the decode of the whole outer message.
                        3 -> install_prompt = InstallPrompt.ADAPTER.decode(reader)
                        // A missing user_impressions inside tag 4 throws here and aborts the whole
                        // decode, even though campaign_metadata itself is optional.
                        4 -> campaign_metadata = CampaignMetadata.ADAPTER.decode(reader)
                        5 -> direct_click_url = ProtoAdapter.BOOL.decode(reader)
                        6 -> ui_params = UIParameters.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // view_url is checked before click_url, so when both are missing the exception is
                // built for view_url first.
                return PrivonorExt(
                    view_url = view_url ?: throw missingRequiredFields(view_url, "view_url"),
                    click_url = click_url ?: throw missingRequiredFields(click_url, "click_url"),
                    install_prompt = install_prompt,
                    campaign_metadata = campaign_metadata,
                    direct_click_url = direct_click_url,
                    ui_params = ui_params,
                    unknownFields = unknownFields,
                )
            }

            // The nested install_prompt, campaign_metadata and ui_params go through their own adapters. No
            // field is labelled redacted, so every known value stays and only the unknown bytes
            // are dropped at each level.
            override fun redact(value: PrivonorExt): PrivonorExt = value.copy(
                install_prompt = value.install_prompt?.let { InstallPrompt.ADAPTER.redact(it) },
                campaign_metadata = value.campaign_metadata?.let { CampaignMetadata.ADAPTER.redact(it) },
                ui_params = value.ui_params?.let { UIParameters.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }

        // Parcelling goes through ADAPTER, so a Parcel that lacks either URL fails to unparcel.
        @JvmField
        val CREATOR: Parcelable.Creator<PrivonorExt> = AndroidMessage.newCreator(ADAPTER)

        // Java serialization identifier. Keep it fixed so instances serialized earlier still
        // deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
