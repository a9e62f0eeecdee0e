/*
 * Immutable protobuf message holding five optional unsigned 32-bit SKOverlay settings, each null
 * when absent. The companion ADAPTER is the single codec: size, both encode overrides and decode
 * all key the fields by tags 1 to 5. CREATOR builds Android Parcelable support on that same
 * adapter. Bytes read for any other tag are kept in unknownFields and written back after the known
 * fields, so equality, hashing and re-encoding all include them.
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
 * Response object to indicate the SKOverlay parameters.
 */
class SKOverlayResponseExt(
  /**
   * Indicator to show the SKOverlay.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
  )
  val show: Int? = null,
  /**
   * Indicates the placement of the SKOverlay.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
  )
  val position: Int? = null,
  /**
   * Indicates whether the overlay can be dismissed by the user.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 2,
  )
  val dismissible: Int? = null,
  /**
   * Video delay setting for the SKOverlay.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 3,
  )
  val video_delay: Int? = null,
  /**
   * Indicator of an auto-click action for the SKOverlay.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 4,
  )
  val autoclick: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKOverlayResponseExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when the preserved unknown bytes match as well as all five
   * fields, so a message decoded with extra tags differs from one built in code with the same
   * values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKOverlayResponseExt) return false
    if (unknownFields != other.unknownFields) return false
    if (show != other.show) return false
    if (position != other.position) return false
    if (dismissible != other.dismissible) return false
    if (video_delay != other.video_delay) return false
    if (autoclick != other.autoclick) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed. Each field folds
   * in as result * 37 plus its hash, or 0 when null. A combined hash that happens to be 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (show?.hashCode() ?: 0)
      result = result * 37 + (position?.hashCode() ?: 0)
      result = result * 37 + (dismissible?.hashCode() ?: 0)
      result = result * 37 + (video_delay?.hashCode() ?: 0)
      result = result * 37 + (autoclick?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in declaration order. For example, show=1 and autoclick=0
   * with the rest null gives SKOverlayResponseExt{show=1, autoclick=0}, and all null gives
   * SKOverlayResponseExt{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (show != null) result += """show=$show"""
    if (position != null) result += """position=$position"""
    if (dismissible != null) result += """dismissible=$dismissible"""
    if (video_delay != null) result += """video_delay=$video_delay"""
    if (autoclick != null) result += """autoclick=$autoclick"""
    return result.joinToString(prefix = "SKOverlayResponseExt{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(position = 2) changes one field and
   * carries the unknown bytes over unchanged.
   */
  fun copy(
    show: Int? = this.show,
    position: Int? = this.position,
    dismissible: Int? = this.dismissible,
    video_delay: Int? = this.video_delay,
    autoclick: Int? = this.autoclick,
    unknownFields: ByteString = this.unknownFields,
  ): SKOverlayResponseExt = SKOverlayResponseExt(show, position, dismissible, video_delay, autoclick,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SKOverlayResponseExt> = object :
        ProtoAdapter<SKOverlayResponseExt>(
      FieldEncoding.LENGTH_DELIMITED,
      SKOverlayResponseExt::class,
      "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.SKOverlayResponseExt",
      Syntax.PROTO_2
    ) {
      // The size is the unknown bytes plus, for each non-null field, one tag byte and the value's
      // varint. show = 1 adds 2 bytes and position = 300 adds 3, while a negative Int is taken as
      // unsigned 32-bit and needs a 5-byte varint.
      override fun encodedSize(`value`: SKOverlayResponseExt): Int {
        var size = `value`.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, `value`.show)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, `value`.position)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, `value`.dismissible)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, `value`.video_delay)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, `value`.autoclick)
        return size
      }

      // Tags are written in ascending order 1 to 5, null fields are skipped, and the unknown bytes
      // are appended verbatim last.
      override fun encode(writer: ProtoWriter, `value`: SKOverlayResponseExt) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, `value`.show)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, `value`.position)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, `value`.dismissible)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, `value`.video_delay)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, `value`.autoclick)
        writer.writeBytes(`value`.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards, unknown
      // bytes first and tag 1 last, to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SKOverlayResponseExt) {
        writer.writeBytes(`value`.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, `value`.autoclick)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, `value`.video_delay)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, `value`.dismissible)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, `value`.position)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, `value`.show)
      }

      // Fields start null and are set as their tags appear. A repeated tag keeps its last value,
      // and a missing tag stays null. Every other tag is read raw into the ByteString that
      // forEachTag returns.
      override fun decode(reader: ProtoReader): SKOverlayResponseExt {
        var show: Int? = null
        var position: Int? = null
        var dismissible: Int? = null
        var videoDelay: Int? = null
        var autoclick: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show = ProtoAdapter.UINT32.decode(reader)
            2 -> position = ProtoAdapter.UINT32.decode(reader)
            3 -> dismissible = ProtoAdapter.UINT32.decode(reader)
            4 -> videoDelay = ProtoAdapter.UINT32.decode(reader)
            5 -> autoclick = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SKOverlayResponseExt(
          show = show,
          position = position,
          dismissible = dismissible,
          video_delay = videoDelay,
          autoclick = autoclick,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; no field here is marked redacted, so all five values
      // survive.
      override fun redact(`value`: SKOverlayResponseExt): SKOverlayResponseExt = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling encodes and decodes through ADAPTER, so parcel contents use the same tag layout
    // as the wire bytes.
    @JvmField
    val CREATOR: Parcelable.Creator<SKOverlayResponseExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
