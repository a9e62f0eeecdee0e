/*
 * Defines an immutable protobuf message holding an optional TCF message, a repeated list of
 * AdapterConfig entries and three optional flags, plus the Wire ProtoAdapter that sizes, encodes,
 * decodes and redacts it. The list is never null: it defaults to empty and is stored through
 * immutableCopyOf, while the other fields use null to mean absent. The list is handled through
 * AdapterConfig.ADAPTER.asRepeated, so sizing, encoding and decoding each go entry by entry to
 * that class's adapter, and redaction calls its redact on every entry. Decoding appends entries in
 * wire order and keeps unrecognized tags as unknown fields for re-encoding.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * adapter_configs is a plain constructor parameter rather than a property, so that the class body
 * can store it through immutableCopyOf.
 */
public class Config(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.config.service.v1.TCF#ADAPTER",
        schemaIndex = 0,
    )
    public val tcf: TCF? = null,
    adapter_configs: List<AdapterConfig> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
    )
    public val log_enabled: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
    )
    public val cmp_available: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4,
    )
    public val ad_prefs_button_visible: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Config, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.config.service.v1.AdapterConfig#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Stores the list returned by immutableCopyOf, labelled with the field name, instead of the
     * caller's list; schemaIndex 1 keeps it between tcf and log_enabled even though the body
     * declares it after the constructor properties.
     */
    public val adapter_configs: List<AdapterConfig> = immutableCopyOf("adapter_configs",
        adapter_configs)

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance, taking each argument that is not given, the list and unknownFields
     * included, from this one; redact relies on it.
     */
    public fun copy(
        tcf: TCF? = this.tcf,
        adapter_configs: List<AdapterConfig> = this.adapter_configs,
        log_enabled: Boolean? = this.log_enabled,
        cmp_available: Boolean? = this.cmp_available,
        ad_prefs_button_visible: Boolean? = this.ad_prefs_button_visible,
        unknownFields: ByteString = this.unknownFields,
    ): Config = Config(tcf, adapter_configs, log_enabled, cmp_available, ad_prefs_button_visible,
        unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Config) return false
        if (unknownFields != other.unknownFields) return false
        if (tcf != other.tcf) return false
        // List equality compares elements in order, so the same configs in a different order make
        // two messages unequal.
        if (adapter_configs != other.adapter_configs) return false
        if (log_enabled != other.log_enabled) return false
        if (cmp_available != other.cmp_available) return false
        if (ad_prefs_button_visible != other.ad_prefs_button_visible) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (tcf?.hashCode() ?: 0)
            // The list adds its own hash, an empty list's hash when there are no entries, instead
            // of 0 as the nullable fields do.
            result = result * 37 + adapter_configs.hashCode()
            result = result * 37 + (log_enabled?.hashCode() ?: 0)
            result = result * 37 + (cmp_available?.hashCode() ?: 0)
            result = result * 37 + (ad_prefs_button_visible?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (tcf != null) result += """tcf=$tcf"""
        // An empty list is left out, in the same way that null fields are skipped.
        if (adapter_configs.isNotEmpty()) result += """adapter_configs=$adapter_configs"""
        if (log_enabled != null) result += """log_enabled=$log_enabled"""
        if (cmp_available != null) result += """cmp_available=$cmp_available"""
        if (ad_prefs_button_visible != null) result +=
            """ad_prefs_button_visible=$ad_prefs_button_visible"""
        return result.joinToString(prefix = "Config{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Config> = object : ProtoAdapter<Config>(
            FieldEncoding.LENGTH_DELIMITED,
            Config::class,
            "type.googleapis.com/io.privonor.wave.api.config.service.v1.Config",
            Syntax.PROTO_2,
        ) {
            public override fun encodedSize(`value`: Config): Int {
                var size = value.unknownFields.size
                size += TCF.ADAPTER.encodedSizeWithTag(1, value.tcf)
                // Each entry is sized as its own tag-2 record, so two entries with bodies of 3 and
                // 5 bytes take (1 + 1 + 3) + (1 + 1 + 5) = 12 bytes.
                size += AdapterConfig.ADAPTER.asRepeated().encodedSizeWithTag(2,
                    value.adapter_configs)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.log_enabled)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.cmp_available)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ad_prefs_button_visible)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Config) {
                TCF.ADAPTER.encodeWithTag(writer, 1, value.tcf)
                AdapterConfig.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.adapter_configs)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.log_enabled)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.cmp_available)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ad_prefs_button_visible)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output backwards, so this order (unknown fields, then tags
            // 5 to 1) gives the same bytes as the forward encode, with list entries still in their
            // original order.
            public override fun encode(writer: ReverseProtoWriter, `value`: Config) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ad_prefs_button_visible)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.cmp_available)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.log_enabled)
                AdapterConfig.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.adapter_configs)
                TCF.ADAPTER.encodeWithTag(writer, 1, value.tcf)
            }

            public override fun decode(reader: ProtoReader): Config {
                var tcf: TCF? = null
                // Each tag-2 record appends to this list, so entries keep their wire order, and
                // the constructor then stores the list through immutableCopyOf.
                var adapter_configs = mutableListOf<AdapterConfig>()
                var log_enabled: Boolean? = null
                var cmp_available: Boolean? = null
                var ad_prefs_button_visible: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tcf tag replaces the earlier value and does not merge with
                        // it; the flags behave the same way.
                        1 -> tcf = TCF.ADAPTER.decode(reader)
                        2 -> adapter_configs.add(AdapterConfig.ADAPTER.decode(reader))
                        3 -> log_enabled = ProtoAdapter.BOOL.decode(reader)
                        4 -> cmp_available = ProtoAdapter.BOOL.decode(reader)
                        5 -> ad_prefs_button_visible = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // No field is required, so empty input decodes to a message with null fields and
                // an empty list.
                return Config(
                    tcf = tcf,
                    adapter_configs = adapter_configs,
                    log_enabled = log_enabled,
                    cmp_available = cmp_available,
                    ad_prefs_button_visible = ad_prefs_button_visible,
                    unknownFields = unknownFields
                )
            }

            // tcf is redacted only when it is present, and every list entry goes through
            // AdapterConfig.ADAPTER.redact, which clears that entry's unknown fields; the three
            // flags are kept unchanged.
            public override fun redact(`value`: Config): Config = value.copy(
                tcf = value.tcf?.let(TCF.ADAPTER::redact),
                adapter_configs = value.adapter_configs.redactElements(AdapterConfig.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Android rebuild instances from a Parcel by decoding with ADAPTER; it must come
         * after ADAPTER, because companion properties initialize in order.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<Config> = AndroidMessage.newCreator(ADAPTER)
    }
}
