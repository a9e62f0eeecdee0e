/*
 * Wraps raw protobuf bytes in a Wire AndroidMessage. BidExt's ADAPTER decodes by copying each
 * field into unknownFields and encodes by writing those bytes back. CREATOR moves the same bytes
 * through a Parcel. Equality, hashing and copy all act on that one ByteString, so two values match
 * only when their bytes match exactly.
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
import okio.ByteString

/**
 * Declares no field that this SDK reads or writes: every tag on the wire is kept in
 * unknownFields, so a decoded BidExt re-encodes to the same bytes.
 */
public class BidExt(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two values holding the same fields in a different tag order are not equal here.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidExt) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "BidExt{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): BidExt = BidExt(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidExt> = object : ProtoAdapter<BidExt>(
      FieldEncoding.LENGTH_DELIMITED,
      BidExt::class,
      "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt",
      Syntax.PROTO_2,
      null,
      "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
    ) {
      // Counts only the body, not the tag or length. encodedSizeWithTag in an enclosing message
      // adds those, so 3 stored bytes under tag 4 take 5.
      override fun encodedSize(`value`: BidExt): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: BidExt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BidExt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BidExt = BidExt(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Drops every byte, so a redacted BidExt encodes to an empty body.
      override fun redact(`value`: BidExt): BidExt = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<BidExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
