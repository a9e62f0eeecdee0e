/*
 * Holds an optional width and height, each a proto2 int32, plus any unrecognized wire bytes, and
 * provides the adapter that encodes and decodes it. Absent fields stay null and are skipped on the
 * wire and in toString, so a Banner with neither set encodes to only its unknown bytes. Decoding
 * accepts any tag order, keeps the last value for a repeated tag and never fails for missing
 * fields. Equality and the cached hash cover both numbers and the unknown bytes.
 */
package io.privonor.wave.api.ssp.service.v1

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
 * w and h are plain Ints with no range check, so zero or negative values are accepted and carried
 * through unchanged.
 */
public class Banner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  public val w: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val h: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Banner, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    w: Int? = this.w,
    h: Int? = this.h,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(w, h, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    if (unknownFields != other.unknownFields) return false
    if (w != other.w) return false
    if (h != other.h) return false
    return true
  }

  /**
   * A null field contributes 0, so w = null and w = 0 hash alike while equals still tells them
   * apart. For w=300, h=250 and unknown-bytes hash u, the result is (u*37 + 300)*37 + 250.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (w?.hashCode() ?: 0)
      result = result * 37 + (h?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With both fields null this prints Banner{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (w != null) result += """w=$w"""
    if (h != null) result += """h=$h"""
    return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Banner::class, 
      "type.googleapis.com/io.privonor.wave.api.ssp.service.v1.Banner",
      Syntax.PROTO_2) {
      // Null fields add nothing. For w=300, the cost is one tag byte plus a two-byte varint, 3
      // bytes. A negative int32 is sign-extended and takes a ten-byte varint.
      public override fun encodedSize(`value`: Banner): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Banner): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode (unknown bytes, then tag 2, then tag 1), because this
      // writer prepends.
      public override fun encode(writer: ReverseProtoWriter, `value`: Banner): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
      }

      public override fun decode(reader: ProtoReader): Banner {
        var w: Int? = null
        var h: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> w = ProtoAdapter.INT32.decode(reader)
            2 -> h = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // There is no required check, so an absent width or height stays null.
        return Banner(
          w = w,
          h = h,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both dimensions are kept.
      public override fun redact(`value`: Banner): Banner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
