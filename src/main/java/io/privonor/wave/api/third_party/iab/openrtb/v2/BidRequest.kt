/*
 * Defines BidRequest and its nested Device, Regs, Source, Imp and Imp.Video as Wire
 * AndroidMessages whose only state is a ByteString of raw protobuf fields. For each type, the
 * companion ADAPTER reports that ByteString's length as the size, writes it unchanged and rebuilds
 * it on decode. CREATOR parcels through the same ADAPTER, so the wire, the Parcel and equals all
 * see one byte sequence. The types never refer to one another; the nesting shapes only their names
 * and type URLs.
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
 * Declares no field of its own, only the nested messages that other messages use. Each keeps
 * every tag on the wire in unknownFields, so a decoded message re-encodes to the same bytes.
 */
public class BidRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws AssertionError for Kotlin and Java callers alike. Values change through copy, which
   * takes only unknownFields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality is byte equality. Fields written as tag 1 then 2 in one message and as 2 then 1 in
   * another leave the two messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * ByteString hashes its content, which keeps hashCode consistent with the byte comparison in
   * equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, whatever bytes are held.
   */
  override fun toString(): String = "BidRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): BidRequest = BidRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest",
      Syntax.PROTO_2,
      null,
      "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
    ) {
      // Counts only the body. For a 300-byte body under tag 1, encodedSizeWithTag adds 1 tag byte
      // and a 2-byte length varint, giving 303.
      override fun encodedSize(`value`: BidRequest): Int = value.unknownFields.size

      // Writes raw bytes with no tag or length. The caller's encodeWithTag has already written
      // both, taking the length from encodedSize above, so the two must agree.
      override fun encode(writer: ProtoWriter, `value`: BidRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, and the caller writes the length and tag
      // after this call. That length comes from the bytes actually written, not from encodedSize.
      override fun encode(writer: ReverseProtoWriter, `value`: BidRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, whatever its number or wire type, goes to readUnknownField. An empty body
      // therefore yields ByteString.EMPTY, equal to BidRequest().
      override fun decode(reader: ProtoReader): BidRequest = BidRequest(
        unknownFields = reader.forEachTag(reader::readUnknownField)
      )

      // Clears all content. A redacted value equals the default instance and, inside a parent,
      // encodes as just a tag and a zero length.
      override fun redact(`value`: BidRequest): BidRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    // Parceling goes through ADAPTER: writing stores the encoded bytes, and reading decodes them,
    // so a parceled value returns equal to the original.
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)
  }

  /**
   * Same byte-only shape as BidRequest, with its own ADAPTER, CREATOR and type URL.
   */
  public class Device(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Device, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Device) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Device{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): Device = Device(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
        FieldEncoding.LENGTH_DELIMITED,
        Device::class,
        "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Device",
        Syntax.PROTO_2,
        null,
        "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
      ) {
        // encodedSizeWithTag returns 0 for a null Device, while a default Device still costs a tag
        // byte and a zero-length byte.
        override fun encodedSize(`value`: Device): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, `value`: Device) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Device) {
          writer.writeBytes(value.unknownFields)
        }

        // Duplicate tags are all kept, in wire order, since nothing here merges or replaces them.
        override fun decode(reader: ProtoReader): Device = Device(
          unknownFields = reader.forEachTag(reader::readUnknownField)
        )

        // Returns a new Device even when the input is already empty, so results are compared with
        // equals, not identity.
        override fun redact(`value`: Device): Device = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L

      @JvmField
      public val CREATOR: Parcelable.Creator<Device> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Same byte-only shape as Device, with its own ADAPTER, CREATOR and type URL under BidRequest.
   */
  public class Regs(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Regs, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Regs) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Regs{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): Regs = Regs(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Regs> = object : ProtoAdapter<Regs>(
        FieldEncoding.LENGTH_DELIMITED,
        Regs::class,
        "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Regs",
        Syntax.PROTO_2,
        null,
        "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
      ) {
        // For example, the bytes 08 01 (field 1, varint 1) give a size of 2, and those same two
        // bytes are all that encode writes.
        override fun encodedSize(`value`: Regs): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, `value`: Regs) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Regs) {
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag returns the collected fields once the region ends. An empty region leaves
        // unknownFields as an empty ByteString.
        override fun decode(reader: ProtoReader): Regs = Regs(
          unknownFields = reader.forEachTag(reader::readUnknownField)
        )

        override fun redact(`value`: Regs): Regs = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L

      @JvmField
      public val CREATOR: Parcelable.Creator<Regs> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Another byte-only holder. Two Source values that differ only in field order compare unequal.
   */
  public class Source(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Source, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Source) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Source{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): Source = Source(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Source> = object : ProtoAdapter<Source>(
        FieldEncoding.LENGTH_DELIMITED,
        Source::class,
        "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Source",
        Syntax.PROTO_2,
        null,
        "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
      ) {
        override fun encodedSize(`value`: Source): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, `value`: Source) {
          writer.writeBytes(value.unknownFields)
        }

        // Both writers emit these bytes unchanged, so forward and reverse encoding give identical
        // output for Source.
        override fun encode(writer: ReverseProtoWriter, `value`: Source) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Source = Source(
          unknownFields = reader.forEachTag(reader::readUnknownField)
        )

        override fun redact(`value`: Source): Source = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L

      // Writing a Source to a Parcel stores its encoded bytes, and reading decodes them back into
      // a Source.
      @JvmField
      public val CREATOR: Parcelable.Creator<Source> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Byte-only holder that also encloses Video. The enclosing gives Video its name and type URL,
   * not any field link.
   */
  public class Imp(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Imp) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Imp{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): Imp = Imp(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Imp> = object : ProtoAdapter<Imp>(
        FieldEncoding.LENGTH_DELIMITED,
        Imp::class,
        "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp",
        Syntax.PROTO_2,
        null,
        "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
      ) {
        override fun encodedSize(`value`: Imp): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, `value`: Imp) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Imp) {
          writer.writeBytes(value.unknownFields)
        }

        // Reads up to the end of the Imp body. A Video carried inside those bytes stays raw bytes
        // and is not decoded as Video.
        override fun decode(reader: ProtoReader): Imp = Imp(
          unknownFields = reader.forEachTag(reader::readUnknownField)
        )

        override fun redact(`value`: Imp): Imp = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L

      @JvmField
      public val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Nested two levels deep, so its type URL ends in BidRequest.Imp.Video. Otherwise it follows
     * the same byte-only pattern.
     */
    public class Video(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Video) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "Video{}"

      public fun copy(unknownFields: ByteString = this.unknownFields): Video = Video(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
          FieldEncoding.LENGTH_DELIMITED,
          Video::class,
          "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp.Video",
          Syntax.PROTO_2,
          null,
          "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
        ) {
          override fun encodedSize(`value`: Video): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, `value`: Video) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: Video) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Video = Video(
            unknownFields = reader.forEachTag(reader::readUnknownField)
          )

          override fun redact(`value`: Video): Video = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        @JvmField
        public val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)
      }
    }
  }
}
