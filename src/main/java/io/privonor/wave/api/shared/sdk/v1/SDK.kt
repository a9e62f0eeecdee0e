/*
 * Carries a protobuf message as uninterpreted bytes in a Parcelable Wire type. ADAPTER writes
 * those bytes unchanged, gathers all tags into them on decode, and uses their length as the size.
 * equals, hashCode and CREATOR parceling all go through the same byte string.
 */
package io.privonor.wave.api.shared.sdk.v1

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
 * unknownFields, so a decoded SDK re-encodes to the same bytes.
 */
public class SDK(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SDK, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so an SDK comes only from its constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares byte for byte, so equal field sets in a different tag order still differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SDK) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes the bytes that equals compares, keeping the two consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints nothing from the held bytes.
   */
  override fun toString(): String = "SDK{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SDK = SDK(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SDK> = object : ProtoAdapter<SDK>(
      FieldEncoding.LENGTH_DELIMITED,
      SDK::class,
      "type.googleapis.com/io.privonor.wave.api.shared.sdk.v1.SDK",
      Syntax.PROTO_2,
      null,
      "wave/api/shared/sdk/v1/sdk.proto"
    ) {
      // The size adds no tag or length of its own: 5 held bytes make a size of 5.
      override fun encodedSize(`value`: SDK): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: SDK) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SDK) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SDK = SDK(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Returns an empty SDK, because everything it holds counts as unknown.
      override fun redact(`value`: SDK): SDK = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<SDK> = AndroidMessage.newCreator(ADAPTER)
  }
}
