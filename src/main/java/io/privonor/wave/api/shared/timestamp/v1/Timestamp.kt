/*
 * Keeps a protobuf message as opaque bytes inside a Parcelable Wire type. ADAPTER emits the bytes
 * as they are, collects every decoded tag into them, and takes their length as the size. Equality,
 * hashing and parceling through CREATOR are all defined by that byte string.
 */
package io.privonor.wave.api.shared.timestamp.v1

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
 * unknownFields, so a decoded Timestamp re-encodes to the same bytes.
 */
public class Timestamp(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Timestamp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a Timestamp is made only with its constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares bytes, so reordered but otherwise identical fields give unequal Timestamps.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timestamp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Uses the same bytes as equals, so equal values hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The printed form contains none of the held bytes.
   */
  override fun toString(): String = "Timestamp{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Timestamp = Timestamp(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
      FieldEncoding.LENGTH_DELIMITED,
      Timestamp::class,
      "type.googleapis.com/io.privonor.wave.api.shared.timestamp.v1.Timestamp",
      Syntax.PROTO_2,
      null,
      "wave/api/shared/timestamp/v1/timestamp.proto"
    ) {
      // The size is the stored byte count: 9 bytes held means 9 bytes written.
      override fun encodedSize(`value`: Timestamp): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Timestamp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Timestamp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Timestamp = Timestamp(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Redaction empties it completely, because every byte it holds is an unknown field.
      override fun redact(`value`: Timestamp): Timestamp = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<Timestamp> = AndroidMessage.newCreator(ADAPTER)
  }
}
