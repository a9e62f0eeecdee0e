/*
 * Protobuf message wrapping one optional unsigned 32-bit consent value under tag 1, null when
 * absent. The companion ADAPTER sizes, encodes and decodes that tag while carrying any other tags
 * along in unknownFields. CREATOR reuses the adapter for Android parcelling.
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
import okio.ByteString

/**
 * User consent flag.
 */
class UserExtFlag(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
  )
  val consent: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UserExtFlag, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared before consent, so equal consent values still differ when one side
   * kept extra tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserExtFlag) return false
    if (unknownFields != other.unknownFields) return false
    if (consent != other.consent) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed. A null consent
   * contributes 0, and consent 1 adds 1 to 37 times the unknown bytes' hash.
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
    if (consent != null) result += """consent=$consent"""
    return result.joinToString(prefix = "UserExtFlag{", separator = ", ", postfix = "}")
  }

  fun copy(consent: Int? = this.consent, unknownFields: ByteString = this.unknownFields): UserExtFlag
      = UserExtFlag(consent, unknownFields)

  companion object {
    // This is the declared default for consent. Decode and the constructor leave a missing consent
    // null instead of substituting this value.
    const val DEFAULT_CONSENT: Int = 0

    @JvmField
    val ADAPTER: ProtoAdapter<UserExtFlag> = object : ProtoAdapter<UserExtFlag>(
      FieldEncoding.LENGTH_DELIMITED,
      UserExtFlag::class,
      "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.UserExtFlag",
      Syntax.PROTO_2
    ) {
      // consent = 1 costs one tag byte plus one varint byte, 2 bytes in all. A null consent costs
      // nothing, so the size is then the unknown bytes alone.
      override fun encodedSize(`value`: UserExtFlag): Int {
        var size = `value`.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, `value`.consent)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserExtFlag) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, `value`.consent)
        writer.writeBytes(`value`.unknownFields)
      }

      // The steps run opposite to the forward encode because this writer prepends: writing unknown
      // bytes first leaves them after tag 1.
      override fun encode(writer: ReverseProtoWriter, `value`: UserExtFlag) {
        writer.writeBytes(`value`.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, `value`.consent)
      }

      // A repeated tag 1 keeps its last value; every other tag is stored raw in the returned
      // unknown bytes.
      override fun decode(reader: ProtoReader): UserExtFlag {
        var consent: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> consent = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserExtFlag(
          consent = consent,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; consent is kept.
      override fun redact(`value`: UserExtFlag): UserExtFlag = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UserExtFlag> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
