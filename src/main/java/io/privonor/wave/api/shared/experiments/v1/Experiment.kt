/*
 * Holds one experiment entry made of three required strings: name, group and type. It keeps any
 * unrecognised fields as raw bytes. Unlike the enum-typed variant, group here is free text, so any
 * group value decodes without an unknown-value path. ADAPTER handles the protobuf wire form using
 * tags 1, 2 and 3. The list inside Experiments is decoded through this adapter, and CREATOR reuses
 * it for Android Parcels.
 */
package io.privonor.wave.api.shared.experiments.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Experiment(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0
  )
  val name: String,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1
  )
  val group: String,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2
  )
  val type: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiment, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Experiment> = object : ProtoAdapter<Experiment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Experiment::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.experiments.v1.Experiment",
      Syntax.PROTO_2
    ) {
      // Each string costs its tag, a varint length and its UTF-8 bytes; for example, name "ab"
      // adds 1 + 1 + 2 = 4 bytes, and an empty string still adds 2.
      override fun encodedSize(`value`: Experiment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        return size
      }

      // Forward encoding writes tags 1, 2 and 3 in order, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Experiment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse because ReverseProtoWriter builds output back to front; the final
      // bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Experiment) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // If a tag repeats, the last occurrence wins, and tags other than 1 to 3 are kept in
      // unknownFields so re-encoding preserves them.
      override fun decode(reader: ProtoReader): Experiment {
        var name: String? = null
        var group: String? = null
        var type: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> group = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A message missing any of the three tags throws NullPointerException here, and that
        // failure also aborts the enclosing Experiments decode.
        return Experiment(
          name = name!!,
          group = group!!,
          type = type!!,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; all three strings are kept.
      override fun redact(`value`: Experiment): Experiment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Experiment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws AssertionError; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Experiment) return false
    // Unknown bytes are compared as well, so equal strings with different retained extras still
    // make the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (group != other.group) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Computed as ((u*37 + name)*37 + group)*37 + type from the parts' hashes, with Int overflow
   * wrapping, and cached in super.hashCode. A result of 0 is indistinguishable from not yet
   * computed, so it is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three strings go through sanitize before they are joined into the Experiment{...} form.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """group=${sanitize(group)}"""
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "Experiment{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String = this.name,
    group: String = this.group,
    type: String = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): Experiment = Experiment(name, group, type, unknownFields)
}
