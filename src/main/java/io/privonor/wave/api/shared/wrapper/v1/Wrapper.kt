/*
 * Defines an immutable proto2 message holding two required strings, type and version, plus any
 * unrecognized wire bytes, along with the adapter that turns it into bytes and back. Encoding
 * writes tag 1, then tag 2, then the preserved unknown bytes. The reverse writer emits the same
 * pieces in the opposite order. Decoding accepts the fields in any order and keeps the last value
 * seen for a repeated tag. It fails when either string is absent. Equality, the cached hash and
 * the parcel creator all work over the same field set, including the unknown bytes.
 */
package io.privonor.wave.api.shared.wrapper.v1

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

import okio.ByteString

/**
 * Both fields are non-null at construction, so any instance has either passed the required-field
 * check in decode or was built directly with both strings.
 */
public class Wrapper(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val type: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val version: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Wrapper, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; changed instances are made only through copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    type: String = this.type,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): Wrapper = Wrapper(type, version, unknownFields)

  /**
   * Unknown bytes are compared first, so two messages with the same type and version but different
   * preserved extra bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Wrapper) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (version != other.version) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base-class slot, where zero means not yet
   * computed, so a message whose real hash is 0 is recomputed on each call. With unknown-bytes
   * hash u, the result is (u*37 + type.hashCode())*37 + version.hashCode(), and Int overflow
   * wraps.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both required fields are always printed, for example Wrapper{type=a, version=1}; unknown bytes
   * are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """version=$version"""
    return result.joinToString(prefix = "Wrapper{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Wrapper> = object : ProtoAdapter<Wrapper>(
      FieldEncoding.LENGTH_DELIMITED, 
      Wrapper::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.wrapper.v1.Wrapper",
      Syntax.PROTO_2) {
      // Must equal what encode writes, since enclosing messages take their length prefix from it.
      // For example, type "ab" costs one tag byte, one length byte and two UTF-8 bytes, 4 in all.
      public override fun encodedSize(`value`: Wrapper): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Wrapper): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so unknown bytes go first and tags run 2 then
      // 1, giving the same final bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Wrapper): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
      }

      // Tags may arrive in any order. A repeated tag overwrites the earlier value, and any other
      // tag is kept as unknown bytes returned by forEachTag.
      public override fun decode(reader: ProtoReader): Wrapper {
        var type: String? = null
        var version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Throws, naming the field, when type or version never appeared; an empty string present
        // on the wire still counts as present.
        return Wrapper(
          type = type ?: throw missingRequiredFields(type, "type"),
          version = version ?: throw missingRequiredFields(version, "version"),
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; type and version are kept unchanged.
      public override fun redact(`value`: Wrapper): Wrapper = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so unparceling runs the same decode, including
     * its required-field check.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Wrapper> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
