/*
 * Wraps a raw protobuf byte string as a Parcelable Wire message. ADAPTER passes the bytes through
 * unchanged for size, encode and decode. Equality and hashing work on those bytes. CREATOR parcels
 * instances by running them through ADAPTER.
 */
package io.privonor.wave.api.config.service.v1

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
 * unknownFields, so a decoded TCF re-encodes to the same bytes.
 */
public class TCF(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TCF, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares byte for byte, so two TCFs holding the same fields in a different tag order are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TCF) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes the same bytes that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so the carried bytes are not shown.
   */
  override fun toString(): String = "TCF{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): TCF = TCF(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TCF> = object : ProtoAdapter<TCF>(
      FieldEncoding.LENGTH_DELIMITED,
      TCF::class,
      "type.googleapis.com/io.privonor.wave.api.config.service.v1.TCF",
      Syntax.PROTO_2,
      null,
      "wave/api/config/service/v1/config.proto"
    ) {
      // The size is the stored byte count: 7 unknown bytes encode to exactly 7, with no tag or
      // length added here.
      override fun encodedSize(`value`: TCF): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: TCF) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TCF) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TCF = TCF(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Redaction leaves an empty TCF, because all of its content is unknown fields.
      override fun redact(`value`: TCF): TCF = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<TCF> = AndroidMessage.newCreator(ADAPTER)
  }
}
