/*
 * Protobuf message carrying one optional consent string under tag 1, null when absent. The
 * companion ADAPTER writes it as a length-delimited UTF-8 field and keeps any other tags in
 * unknownFields for round-tripping. The same adapter backs the Parcelable CREATOR.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * User consent as a string.
 */
class UserExtTCString(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val consent: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UserExtTCString, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Requires matching unknown bytes as well as an equal consent string, compared by content.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserExtTCString) return false
    if (unknownFields != other.unknownFields) return false
    if (consent != other.consent) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, 0 meaning not yet computed. The string's own hash
   * is folded in as result * 37 plus it, or 0 when null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (consent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters that would clash with the braces and comma separators, so a
    // consent string containing them cannot break up the output.
    if (consent != null) result += """consent=${sanitize(consent)}"""
    return result.joinToString(prefix = "UserExtTCString{", separator = ", ", postfix = "}")
  }

  fun copy(consent: String? = this.consent, unknownFields: ByteString = this.unknownFields):
      UserExtTCString = UserExtTCString(consent, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserExtTCString> = object : ProtoAdapter<UserExtTCString>(
      FieldEncoding.LENGTH_DELIMITED,
      UserExtTCString::class,
      "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.UserExtTCString",
      Syntax.PROTO_2
    ) {
      // The size is the tag byte, the length varint and the UTF-8 byte count. "abc" gives 1 + 1 +
      // 3 = 5, while a 200-byte string needs a 2-byte length prefix and totals 203.
      override fun encodedSize(`value`: UserExtTCString): Int {
        var size = `value`.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.consent)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserExtTCString) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.consent)
        writer.writeBytes(`value`.unknownFields)
      }

      // The steps run reversed because the reverse writer prepends each write, which gives the
      // same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserExtTCString) {
        writer.writeBytes(`value`.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.consent)
      }

      // Tag 1 is read as a length-prefixed UTF-8 string, and a later repeat replaces an earlier
      // one. Other tags go raw into the returned unknown bytes.
      override fun decode(reader: ProtoReader): UserExtTCString {
        var consent: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> consent = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserExtTCString(
          consent = consent,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the consent string is not treated as redacted and
      // stays in the copy.
      override fun redact(`value`: UserExtTCString): UserExtTCString = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UserExtTCString> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
