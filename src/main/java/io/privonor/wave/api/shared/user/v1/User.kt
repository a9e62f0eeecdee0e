/*
 * Wraps a protobuf message as opaque bytes in a Parcelable Wire type. ADAPTER passes the bytes
 * through unchanged when encoding, collects all tags into them when decoding, and reports their
 * length as the size. equals, hashCode and parceling through CREATOR all rest on that single byte
 * string.
 */
package io.privonor.wave.api.shared.user.v1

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
 * unknownFields, so a decoded User re-encodes to the same bytes.
 */
public class User(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<User, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a User is created only through its constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares bytes, so identical fields in a different tag order give unequal Users.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is User) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes the same byte string that equals compares.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so the held bytes stay out of the printed form.
   */
  override fun toString(): String = "User{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): User = User(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
      FieldEncoding.LENGTH_DELIMITED,
      User::class,
      "type.googleapis.com/io.privonor.wave.api.shared.user.v1.User",
      Syntax.PROTO_2,
      null,
      "wave/api/shared/user/v1/user.proto"
    ) {
      // The size is the byte count alone: 6 held bytes encode to exactly 6.
      override fun encodedSize(`value`: User): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: User) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: User) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): User = User(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Redaction leaves an empty User, because all of its bytes are unknown fields.
      override fun redact(`value`: User): User = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<User> = AndroidMessage.newCreator(ADAPTER)
  }
}
