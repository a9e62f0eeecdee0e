/*
 * Holds six optional, independent fields as an immutable protobuf message: four free-form strings,
 * a second string, and one SKAdNetworkFidelityType enum. ADAPTER converts it to and from bytes.
 * Decoding fills local variables tag by tag and passes them to the constructor. Encoding walks the
 * same tags forward for ProtoWriter and backward for ReverseProtoWriter, so both give the same
 * byte order. Bytes under tags it doesn't know are kept in unknownFields, count in equals and
 * hashCode, and are written back out; values are changed through copy, since newBuilder always
 * throws.
 */
package io.privonor.wave.api.shared.external_events.skad_info.v1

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
import io.privonor.wave.api.shared.skan.v1.SKAdNetworkFidelityType
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent: a null field adds no bytes to the
 * encoding and is left out of toString.
 */
class SKAdInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    public val skadnetwork_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    public val source_identifier: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.shared.skan.v1.SKAdNetworkFidelityType#ADAPTER",
        schemaIndex = 2,
    )
    public val fidelity_type: SKAdNetworkFidelityType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    public val skadnetwork_version: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    public val custom_product_page_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
    )
    public val source_app_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKAdInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to this instance's value, so copy(source_app_id = null) clears one
   * field and keeps the rest, unknown bytes included; redact also relies on it.
   */
  public fun copy(
    skadnetwork_id: String? = this.skadnetwork_id,
    source_identifier: String? = this.source_identifier,
    fidelity_type: SKAdNetworkFidelityType? = this.fidelity_type,
    skadnetwork_version: String? = this.skadnetwork_version,
    custom_product_page_id: String? = this.custom_product_page_id,
    source_app_id: String? = this.source_app_id,
    unknownFields: ByteString = this.unknownFields,
  ): SKAdInfo = SKAdInfo(skadnetwork_id, source_identifier, fidelity_type, skadnetwork_version,
      custom_product_page_id, source_app_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKAdInfo) return false
    // Unknown bytes are compared first, so two instances with equal declared fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (skadnetwork_id != other.skadnetwork_id) return false
    if (source_identifier != other.source_identifier) return false
    if (fidelity_type != other.fidelity_type) return false
    if (skadnetwork_version != other.skadnetwork_version) return false
    if (custom_product_page_id != other.custom_product_page_id) return false
    if (source_app_id != other.source_app_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, or 0 for null, wrapping on Int overflow. For example, with
   * unknown-field hash h and only skadnetwork_id set, with hash s, the result is h*37^6 + s*37^5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (skadnetwork_id?.hashCode() ?: 0)
      result = result * 37 + (source_identifier?.hashCode() ?: 0)
      result = result * 37 + (fidelity_type?.hashCode() ?: 0)
      result = result * 37 + (skadnetwork_version?.hashCode() ?: 0)
      result = result * 37 + (custom_product_page_id?.hashCode() ?: 0)
      result = result * 37 + (source_app_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * This always throws, so changes go through copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * An instance with every field null prints SKAdInfo{}; strings pass through sanitize, while the
   * enum prints as it is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (skadnetwork_id != null) result += """skadnetwork_id=${sanitize(skadnetwork_id)}"""
    if (source_identifier != null) result += """source_identifier=${sanitize(source_identifier)}"""
    if (fidelity_type != null) result += """fidelity_type=$fidelity_type"""
    if (skadnetwork_version != null) result +=
        """skadnetwork_version=${sanitize(skadnetwork_version)}"""
    if (custom_product_page_id != null) result +=
        """custom_product_page_id=${sanitize(custom_product_page_id)}"""
    if (source_app_id != null) result += """source_app_id=${sanitize(source_app_id)}"""
    return result.joinToString(prefix = "SKAdInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * This is the one codec for the message: length-delimited so that it can nest inside other
     * messages, and proto2 syntax. The base class and CREATOR both use it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SKAdInfo> = object : ProtoAdapter<SKAdInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SKAdInfo::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo",
      Syntax.PROTO_2
    ) {
      // The size is the unknown bytes plus each present field with its tag and length prefix; it
      // must stay in step with both encode methods.
      public override fun encodedSize(`value`: SKAdInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.skadnetwork_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_identifier)
        size += SKAdNetworkFidelityType.ADAPTER.encodedSizeWithTag(3, value.fidelity_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.skadnetwork_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.custom_product_page_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_app_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SKAdInfo): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skadnetwork_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_identifier)
        SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 3, value.fidelity_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.skadnetwork_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.custom_product_page_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_app_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run in mirror order, unknown bytes
      // first and then tags 6 down to 1, which gives the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SKAdInfo): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.custom_product_page_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.skadnetwork_version)
        SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 3, value.fidelity_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skadnetwork_id)
      }

      public override fun decode(reader: ProtoReader): SKAdInfo {
        var skadnetwork_id: String? = null
        var source_identifier: String? = null
        var fidelity_type: SKAdNetworkFidelityType? = null
        var skadnetwork_version: String? = null
        var custom_product_page_id: String? = null
        var source_app_id: String? = null
        // forEachTag calls the lambda once per tag until the message ends and returns the bytes
        // saved by readUnknownField or addUnknownField. A repeated tag overwrites its earlier
        // value, so the last one read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> skadnetwork_id = ProtoAdapter.STRING.decode(reader)
            2 -> source_identifier = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant is not an error: fidelity_type stays null,
            // and the number is kept as a varint unknown field under tag 3, so encoding writes it
            // back.
            3 -> try {
              fidelity_type = SKAdNetworkFidelityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> skadnetwork_version = ProtoAdapter.STRING.decode(reader)
            5 -> custom_product_page_id = ProtoAdapter.STRING.decode(reader)
            6 -> source_app_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SKAdInfo(
          skadnetwork_id = skadnetwork_id,
          source_identifier = source_identifier,
          fidelity_type = fidelity_type,
          skadnetwork_version = skadnetwork_version,
          custom_product_page_id = custom_product_page_id,
          source_app_id = source_app_id,
          unknownFields = unknownFields
        )
      }

      // No declared field is marked redacted, so all of them are kept and only the unknown bytes
      // are dropped.
      public override fun redact(`value`: SKAdInfo): SKAdInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a parceled instance uses the same byte form as the
     * protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SKAdInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
