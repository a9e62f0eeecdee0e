/*
 * Stores a protobuf message as uninterpreted bytes in a Parcelable Wire type. ADAPTER writes the
 * bytes back unchanged, gathers every tag into them when decoding, and reports their length as the
 * size. CREATOR parcels a UA by encoding it through ADAPTER, and equals and hashCode compare those
 * bytes.
 */
package io.privonor.wave.api.shared.ua.v1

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
 * unknownFields, so a decoded UA re-encodes to the same bytes.
 */
public class UA(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UA, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a UA is constructed directly or through copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares byte for byte, so the same fields in another tag order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UA) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes the bytes that equals compares.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Shows none of the held bytes.
   */
  override fun toString(): String = "UA{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): UA = UA(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UA> = object : ProtoAdapter<UA>(
      FieldEncoding.LENGTH_DELIMITED,
      UA::class,
      "type.googleapis.com/io.privonor.wave.api.shared.ua.v1.UA",
      Syntax.PROTO_2,
      null,
      "wave/api/shared/ua/v1/ua.proto"
    ) {
      // The size is just the held length: 4 bytes give 4, with nothing added for tag or length.
      override fun encodedSize(`value`: UA): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: UA) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UA) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UA = UA(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Gives back an empty UA, as everything it holds is unknown.
      override fun redact(`value`: UA): UA = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<UA> = AndroidMessage.newCreator(ADAPTER)
  }
}
