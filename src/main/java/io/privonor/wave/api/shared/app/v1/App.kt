/*
 * Holds a protobuf message as opaque bytes inside a Parcelable Wire type. ADAPTER copies the bytes
 * out on encode, reads every tag into them on decode, and reports their length as the size.
 * Equality, hashing and parceling through CREATOR all depend on those same bytes.
 */
package io.privonor.wave.api.shared.app.v1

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
 * unknownFields, so a decoded App re-encodes to the same bytes.
 */
public class App(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<App, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so an App is built only through its constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares bytes, so the same fields in a different tag order make two Apps unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is App) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Matches equals by hashing the same byte string.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Shows no content, so the wrapped bytes are kept out of the printed form.
   */
  override fun toString(): String = "App{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): App = App(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<App> = object : ProtoAdapter<App>(
      FieldEncoding.LENGTH_DELIMITED,
      App::class,
      "type.googleapis.com/io.privonor.wave.api.shared.app.v1.App",
      Syntax.PROTO_2,
      null,
      "wave/api/shared/app/v1/app.proto"
    ) {
      // With nothing declared, the size is just the byte count: 12 kept bytes give 12.
      override fun encodedSize(`value`: App): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: App) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: App) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): App = App(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Redaction yields an empty App, since every byte it holds is unknown.
      override fun redact(`value`: App): App = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<App> = AndroidMessage.newCreator(ADAPTER)
  }
}
