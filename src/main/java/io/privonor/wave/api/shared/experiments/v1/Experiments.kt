/*
 * Wraps an optional partition number and an ordered, repeated list of Experiment entries, keeping
 * any unrecognised fields as raw bytes. ADAPTER writes partition under tag 1 and each list element
 * under its own tag 2 record, delegating to Experiment.ADAPTER for the element bytes. Decoding
 * appends elements in arrival order. Any element missing a required field makes the whole decode
 * fail. CREATOR reuses the adapter for Android Parcels.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * partition is null when tag 1 was absent; unlike Experiment's fields, it is not required.
 */
class Experiments(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0
  )
  val partition: Int? = null,
  list: List<Experiment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiments, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.experiments.v1.Experiment#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * list is declared in the class body so that the constructor argument passes through
   * immutableCopyOf before it is stored; the "list" label names the field in any error it raises.
   */
  val list: List<Experiment> = immutableCopyOf("list", list)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Experiments> = object : ProtoAdapter<Experiments>(
      FieldEncoding.LENGTH_DELIMITED, 
      Experiments::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.experiments.v1.Experiments",
      Syntax.PROTO_2
    ) {
      override fun encodedSize(`value`: Experiments): Int {
        var size = value.unknownFields.size
        // A null partition adds 0 bytes. Partition 5 adds 2 bytes (tag plus one varint byte), and
        // a negative value such as -1 adds 11 bytes, because negative int32 values take a 10-byte
        // varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.partition)
        // Every element becomes a separate tag 2 record containing its length and encoded bytes,
        // so an empty list adds nothing.
        size += Experiment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Experiments) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.partition)
        Experiment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // The list is written before partition because ReverseProtoWriter fills from the end, which
      // leaves tag 1 first in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: Experiments) {
        writer.writeBytes(value.unknownFields)
        Experiment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.partition)
      }

      // Nothing here is required, so empty input decodes to a null partition and an empty list.
      override fun decode(reader: ProtoReader): Experiments {
        var partition: Int? = null
        val list = mutableListOf<Experiment>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> partition = ProtoAdapter.INT32.decode(reader)
            // Each tag 2 record is decoded separately and appended, so element order on the wire
            // is preserved; if tag 1 repeats, the last value wins.
            2 -> list.add(Experiment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Experiments(
          partition = partition,
          list = list,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through Experiment.ADAPTER, which strips its unknown bytes, and
      // this message's own unknown bytes are cleared; partition is kept.
      override fun redact(`value`: Experiments): Experiments = value.copy(
        list = value.list.redactElements(Experiment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Experiments> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws AssertionError; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Experiments) return false
    if (unknownFields != other.unknownFields) return false
    if (partition != other.partition) return false
    // List equality is element by element through Experiment.equals, so the same entries in a
    // different order are not equal.
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null partition contributes 0, the same as a partition whose hash is 0.
      result = result * 37 + (partition?.hashCode() ?: 0)
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null partition and empty list are left out, so a message with neither prints as
    // Experiments{}.
    if (partition != null) result += """partition=$partition"""
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(prefix = "Experiments{", separator = ", ", postfix = "}")
  }

  fun copy(
    partition: Int? = this.partition,
    list: List<Experiment> = this.list,
    unknownFields: ByteString = this.unknownFields,
  ): Experiments = Experiments(partition, list, unknownFields)
}
