/*
 * Holds a string-keyed map whose values are each a one-of-five choice: an Any message, a string, a
 * 64-bit integer, a 32-bit integer or a float. Extra's ADAPTER encodes the map as repeated tag-1
 * entries through a map adapter built from STRING keys and ExtraValue.ADAPTER, so encoding,
 * decoding and redacting each value are handed to the nested class. ExtraValue's constructor lets
 * at most one of its five members be non-null. Both classes keep unrecognized bytes in
 * unknownFields, count them in equality, write them back and drop them on redact, and both are
 * changed only through copy, because newBuilder throws.
 */
package io.privonor.wave.api.shared.extra.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The map defaults to empty; an empty map encodes to no bytes and prints as Extra{}.
 */
public class Extra(
  extra: Map<String, ExtraValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Extra, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "io.privonor.wave.api.shared.extra.v1.Extra${'$'}ExtraValue#ADAPTER",
    schemaIndex = 0,
  )
  /**
   * The annotation sits on the property rather than on the constructor parameter, because the
   * stored value is what immutableCopyOf returns for the argument.
   */
  public val extra: Map<String, ExtraValue> = immutableCopyOf("extra", extra)

  public fun copy(extra: Map<String, ExtraValue> = this.extra, unknownFields: ByteString =
      this.unknownFields): Extra = Extra(extra, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Extra) return false
    if (unknownFields != other.unknownFields) return false
    if (extra != other.extra) return false
    return true
  }

  /**
   * This uses the same 0-means-uncomputed caching as the nested class. The map's hash, which per
   * the Map contract is the sum over entries of key hash xor value hash, is folded in as h*37 + m.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + extra.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The map prints with its own toString, which in turn calls each ExtraValue's toString.
    if (extra.isNotEmpty()) result += """extra=$extra"""
    return result.joinToString(prefix = "Extra{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Extra> = object : ProtoAdapter<Extra>(
      FieldEncoding.LENGTH_DELIMITED, 
      Extra::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.extra.v1.Extra",
      Syntax.PROTO_2
    ) {
      // This adapter is built once and shared by size, encode and decode. Each map entry travels
      // as a small nested message, with the key as field 1 and the value as field 2.
      private val extraAdapter: ProtoAdapter<Map<String, ExtraValue>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
          ExtraValue.ADAPTER)

      // The size is the unknown bytes plus every entry's tagged, length-prefixed size, and it must
      // match what encode writes.
      public override fun encodedSize(`value`: Extra): Int {
        var size = value.unknownFields.size
        size += extraAdapter.encodedSizeWithTag(1, value.extra)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Extra): Unit {
        extraAdapter.encodeWithTag(writer, 1, value.extra)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first in order to
      // land after the map entries, as in the forward order.
      public override fun encode(writer: ReverseProtoWriter, `value`: Extra): Unit {
        writer.writeBytes(value.unknownFields)
        extraAdapter.encodeWithTag(writer, 1, value.extra)
      }

      public override fun decode(reader: ProtoReader): Extra {
        val extra = mutableMapOf<String, ExtraValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes to a one-entry map, and putAll merges them, so a key that
            // appears twice keeps the value read last.
            1 -> extra.putAll(extraAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Extra(
          extra = extra,
          unknownFields = unknownFields
        )
      }

      // Every map value is redacted, which reaches down into nested Any messages, and this level's
      // unknown bytes are dropped; keys are not changed.
      public override fun redact(`value`: Extra): Extra = value.copy(
        extra = value.extra.redactElements(ExtraValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Extra> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * The five members form the oneof named val, under tags 1 to 5: at most one is set, and all five
   * may be null.
   */
  public class ExtraValue(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      oneofName = "val",
      schemaIndex = 0,
    )
    public val any: AnyMessage? = null,
    shared_extra_v1_string: String? = null,
    shared_extra_v1_int64: Long? = null,
    shared_extra_v1_int32: Int? = null,
    shared_extra_v1_float: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<ExtraValue, Nothing>(ADAPTER, unknownFields) {
    init {
      // This throws IllegalArgumentException when two or more members are non-null. For example,
      // ExtraValue(shared_extra_v1_string = "a", shared_extra_v1_int32 = 1) counts 2 and fails,
      // while ExtraValue() counts 0 and passes. copy goes through this same check, so switching
      // members means setting the old one to null in the same copy call.
      require(countNonNull(any, shared_extra_v1_string, shared_extra_v1_int64,
          shared_extra_v1_int32, shared_extra_v1_float) <= 1) {
        "At most one of any, shared_extra_v1_string, shared_extra_v1_int64, shared_extra_v1_int32, shared_extra_v1_float may be non-null"
      }
    }

    /**
     * The Kotlin name carries a prefix, while declaredName keeps the schema's short name; the
     * int64, int32 and float members below follow the same pattern.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      oneofName = "val",
      declaredName = "string",
      schemaIndex = 1,
    )
    public val shared_extra_v1_string: String? = shared_extra_v1_string

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      oneofName = "val",
      declaredName = "int64",
      schemaIndex = 2,
    )
    public val shared_extra_v1_int64: Long? = shared_extra_v1_int64

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      oneofName = "val",
      declaredName = "int32",
      schemaIndex = 3,
    )
    public val shared_extra_v1_int32: Int? = shared_extra_v1_int32

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      oneofName = "val",
      declaredName = "float",
      schemaIndex = 4,
    )
    public val shared_extra_v1_float: Float? = shared_extra_v1_float

    public fun copy(
      any: AnyMessage? = this.any,
      shared_extra_v1_string: String? = this.shared_extra_v1_string,
      shared_extra_v1_int64: Long? = this.shared_extra_v1_int64,
      shared_extra_v1_int32: Int? = this.shared_extra_v1_int32,
      shared_extra_v1_float: Float? = this.shared_extra_v1_float,
      unknownFields: ByteString = this.unknownFields,
    ): ExtraValue = ExtraValue(any, shared_extra_v1_string, shared_extra_v1_int64,
        shared_extra_v1_int32, shared_extra_v1_float, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExtraValue) return false
      if (unknownFields != other.unknownFields) return false
      if (any != other.any) return false
      if (shared_extra_v1_string != other.shared_extra_v1_string) return false
      if (shared_extra_v1_int64 != other.shared_extra_v1_int64) return false
      if (shared_extra_v1_int32 != other.shared_extra_v1_int32) return false
      if (shared_extra_v1_float != other.shared_extra_v1_float) return false
      return true
    }

    /**
     * Null members add 0. For a value holding only an int32 n, with unknown-field hash h, the
     * steps give h*37^5 + n*37, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (any?.hashCode() ?: 0)
        result = result * 37 + (shared_extra_v1_string?.hashCode() ?: 0)
        result = result * 37 + (shared_extra_v1_int64?.hashCode() ?: 0)
        result = result * 37 + (shared_extra_v1_int32?.hashCode() ?: 0)
        result = result * 37 + (shared_extra_v1_float?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Numbers and the Any message print as they are, strings pass through sanitize, and a value
     * with nothing set prints ExtraValue{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (any != null) result += """any=$any"""
      if (shared_extra_v1_string != null) result +=
          """shared_extra_v1_string=${sanitize(shared_extra_v1_string)}"""
      if (shared_extra_v1_int64 != null) result += """shared_extra_v1_int64=$shared_extra_v1_int64"""
      if (shared_extra_v1_int32 != null) result += """shared_extra_v1_int32=$shared_extra_v1_int32"""
      if (shared_extra_v1_float != null) result += """shared_extra_v1_float=$shared_extra_v1_float"""
      return result.joinToString(prefix = "ExtraValue{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ExtraValue> = object : ProtoAdapter<ExtraValue>(
        FieldEncoding.LENGTH_DELIMITED, 
        ExtraValue::class, 
        "type.googleapis.com/io.privonor.wave.api.shared.extra.v1.Extra.ExtraValue",
        Syntax.PROTO_2
      ) {
        // Null members add nothing, so besides the unknown bytes only the one set member, if any,
        // is counted.
        public override fun encodedSize(`value`: ExtraValue): Int {
          var size = value.unknownFields.size
          size += AnyMessage.ADAPTER.encodedSizeWithTag(1, value.any)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.shared_extra_v1_string)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.shared_extra_v1_int64)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.shared_extra_v1_int32)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.shared_extra_v1_float)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: ExtraValue): Unit {
          AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.any)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shared_extra_v1_string)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.shared_extra_v1_int64)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.shared_extra_v1_int32)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shared_extra_v1_float)
          writer.writeBytes(value.unknownFields)
        }

        // The members run in mirror order, from tag 5 down to tag 1, after the unknown bytes, so
        // the output matches the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ExtraValue): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shared_extra_v1_float)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.shared_extra_v1_int32)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.shared_extra_v1_int64)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shared_extra_v1_string)
          AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.any)
        }

        public override fun decode(reader: ProtoReader): ExtraValue {
          var any: AnyMessage? = null
          var shared_extra_v1_string: String? = null
          var shared_extra_v1_int64: Long? = null
          var shared_extra_v1_int32: Int? = null
          var shared_extra_v1_float: Float? = null
          // Unrecognized tags collect into unknownFields, and a member tag seen twice keeps the
          // value read last.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> any = AnyMessage.ADAPTER.decode(reader)
              2 -> shared_extra_v1_string = ProtoAdapter.STRING.decode(reader)
              3 -> shared_extra_v1_int64 = ProtoAdapter.INT64.decode(reader)
              4 -> shared_extra_v1_int32 = ProtoAdapter.INT32.decode(reader)
              5 -> shared_extra_v1_float = ProtoAdapter.FLOAT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExtraValue(
            any = any,
            shared_extra_v1_string = shared_extra_v1_string,
            shared_extra_v1_int64 = shared_extra_v1_int64,
            shared_extra_v1_int32 = shared_extra_v1_int32,
            shared_extra_v1_float = shared_extra_v1_float,
            unknownFields = unknownFields
          )
        }

        // Only the nested Any message is redacted; the scalar members are kept unchanged, and the
        // unknown bytes are dropped.
        public override fun redact(`value`: ExtraValue): ExtraValue = value.copy(
          any = value.any?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parceling reuses ADAPTER, so a parceled value has the same bytes as its protobuf encoding.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<ExtraValue> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
