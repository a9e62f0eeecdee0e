/*
 * Holds Android device details, a required API level and an optional Play services flag, as an
 * immutable Wire protobuf message that is also Parcelable. The companion ADAPTER does all
 * serialization: encode writes the known fields and then the retained unknown bytes, and decode
 * rebuilds an instance and rejects input that lacks tag 1. CREATOR builds parceling on that same
 * adapter. Equality, hashing and copy all include the unknown fields, so two messages with equal
 * known values but different unknown bytes are not equal.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import okio.ByteString

class AndroidExt(
  /**
   * The Android SDK API level.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
  )
  val api_level: Int,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 1,
  )
  val play_service_available: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AndroidExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance can only be made through copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidExt) return false
    if (unknownFields != other.unknownFields) return false
    if (api_level != other.api_level) return false
    if (play_service_available != other.play_service_available) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is memoized in the inherited field, with 0 meaning not yet computed, so a result
    // that happens to be 0 is recomputed on every call. Each field is folded in as result times 37
    // plus its hash, and a null flag counts as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + api_level.hashCode()
      result = result * 37 + (play_service_available?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """api_level=$api_level"""
    // The flag is printed only when set, so a message with api_level 30 and no flag prints
    // AndroidExt{api_level=30}.
    if (play_service_available != null) {
      result += """play_service_available=$play_service_available"""
    }
    return result.joinToString(
        prefix = "AndroidExt{",
        separator = ", ",
        postfix = "}",
    )
  }

  fun copy(
    api_level: Int = this.api_level,
    play_service_available: Boolean? = this.play_service_available,
    unknownFields: ByteString = this.unknownFields,
  ): AndroidExt = AndroidExt(api_level, play_service_available, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AndroidExt> = object : ProtoAdapter<AndroidExt>(
        FieldEncoding.LENGTH_DELIMITED,
        AndroidExt::class,
        null,
        Syntax.PROTO_2
    ) {
          override fun encodedSize(`value`: AndroidExt): Int {
            // The size must equal the bytes that encode writes: the unknown bytes plus each tagged
            // field, where a null flag adds nothing.
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.api_level)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.play_service_available)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: AndroidExt) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.api_level)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.play_service_available)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): AndroidExt {
            var api_level: Int? = null
            var play_service_available: Boolean? = null
            // forEachTag gathers unrecognized tags into the returned bytes; if tag 1 appears
            // twice, the later value overwrites the earlier one.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> api_level = ProtoAdapter.UINT32.decode(reader)
                2 -> play_service_available = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // A missing tag 1 makes decoding fail through missingRequiredFields instead of
            // defaulting the level to 0.
            return AndroidExt(
                api_level = api_level ?: throw missingRequiredFields(api_level, "api_level"),
                play_service_available = play_service_available,
                unknownFields = unknownFields
            )
          }

          // Redaction keeps both known fields and drops only the unknown bytes.
          override fun redact(`value`: AndroidExt): AndroidExt = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

    @JvmField
    val CREATOR: Parcelable.Creator<AndroidExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
