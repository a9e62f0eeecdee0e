/*
 * Holds one experiment assignment, made of a required name string and a required ExperimentGroup,
 * and keeps any unrecognised fields as raw bytes. ADAPTER turns it into protobuf wire form and
 * back. Its size, both encode paths and decode must agree on tag 1 for name and tag 2 for group.
 * CREATOR reuses that adapter so instances can travel through Android Parcels. Instances are
 * immutable, and copy builds changed ones.
 */
package io.privonor.wave.api.shared.experiment.v1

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

/**
 * Represents a single experiment assignment.
 */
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
    adapter = "io.privonor.wave.api.shared.experiment.v1.ExperimentGroup#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1
  )
  val group: ExperimentGroup,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiment, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Experiment> = object : ProtoAdapter<Experiment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Experiment::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.experiment.v1.Experiment",
      Syntax.PROTO_2
    ) {
      // The size starts with the retained unknown bytes because both encode paths write them back
      // out; each field then adds its tag, length and payload.
      override fun encodedSize(`value`: Experiment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ExperimentGroup.ADAPTER.encodedSizeWithTag(2, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Experiment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ExperimentGroup.ADAPTER.encodeWithTag(writer, 2, value.group)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode to produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: Experiment) {
        writer.writeBytes(value.unknownFields)
        ExperimentGroup.ADAPTER.encodeWithTag(writer, 2, value.group)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Fields may arrive in any order; if a tag repeats, the later value overwrites the earlier
      // one, and tags other than 1 and 2 end up in unknownFields.
      override fun decode(reader: ProtoReader): Experiment {
        var name: String? = null
        var group: ExperimentGroup? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // A group number that ExperimentGroup does not know, such as 3, is not an error here:
            // its raw varint goes into unknownFields and group stays null.
            2 -> try {
              group = ExperimentGroup.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The !! makes a message that lacks tag 1 or tag 2 throw NullPointerException, and so does
        // one whose only group number was unrecognised.
        return Experiment(
          name = name!!,
          group = group!!,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; name and group are kept as they are.
      override fun redact(`value`: Experiment): Experiment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Experiment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws AssertionError; use the constructor or copy to build instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Experiment) return false
    // Retained unknown bytes count toward equality, so two messages with the same name and group
    // but different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (group != other.group) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a hash
    // that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + group.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name string goes through sanitize, while group is printed with the enum's own toString.
    result += """name=${sanitize(name)}"""
    result += """group=$group"""
    return result.joinToString(prefix = "Experiment{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String = this.name,
    group: ExperimentGroup = this.group,
    unknownFields: ByteString = this.unknownFields,
  ): Experiment = Experiment(name, group, unknownFields)
}
