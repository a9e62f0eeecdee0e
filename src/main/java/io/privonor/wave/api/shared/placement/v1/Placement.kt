/*
 * Holds an immutable proto2 placement message with a required id and type, plus an optional name
 * and reward, and serializes it through the ADAPTER in the companion. Encoding writes tags 1 to 4
 * in order, followed by the preserved unknown bytes. Decoding gathers fields by tag, keeps
 * unrecognized tags and unknown type numbers as unknown fields, and fails if id or type is absent.
 * Reward values nest through Reward.ADAPTER, and CREATOR reuses the same adapter to move
 * placements through Android Parcels.
 */
package io.privonor.wave.api.shared.placement.v1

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
import io.privonor.wave.api.shared.reward.v1.Reward
import okio.ByteString

class Placement(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val id: String,
    @WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.placement.v1.PlacementType#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val type: PlacementType,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val name: String? = null,
    @WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.shared.reward.v1.Reward#ADAPTER",
        schemaIndex = 3,
    )
    val reward: Reward? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Placement, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive a changed message with copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality includes unknownFields, so two placements with identical known fields but different
     * preserved unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Placement) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (reward != other.reward) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field on the base message where 0 means not yet computed, so a hash
        // that happens to equal 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field's hash,
            // and a null name or reward contributes 0.
            result = result * 37 + id.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (reward?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unset optional fields are left out, so an id of a with type BANNER and no name or reward
        // prints Placement{id=a, type=BANNER}.
        result += """id=${sanitize(id)}"""
        result += """type=$type"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (reward != null) result += """reward=$reward"""
        return result.joinToString(
            prefix = "Placement{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included, and the result is
     * a new Placement.
     */
    fun copy(
        id: String = this.id,
        type: PlacementType = this.type,
        name: String? = this.name,
        reward: Reward? = this.reward,
        unknownFields: ByteString = this.unknownFields,
    ): Placement = Placement(id, type, name, reward, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Placement> =
            object : ProtoAdapter<Placement>(
                FieldEncoding.LENGTH_DELIMITED,
                Placement::class,
                "type.googleapis.com/privonor.wave.api.shared.placement.v1.Placement",
                Syntax.PROTO_2,
                null,
            ) {
                // The total is the unknown bytes plus each field's tagged size. A null name or
                // reward adds 0, matching encode, which writes nothing for them.
                override fun encodedSize(`value`: Placement): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    size += PlacementType.ADAPTER.encodedSizeWithTag(2, value.type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                    size += Reward.ADAPTER.encodedSizeWithTag(4, value.reward)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    `value`: Placement,
                ) {
                    // Tags are written in ascending order, and the unknown bytes are appended
                    // after all known fields.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    PlacementType.ADAPTER.encodeWithTag(writer, 2, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                    Reward.ADAPTER.encodeWithTag(writer, 4, value.reward)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    `value`: Placement,
                ) {
                    // ReverseProtoWriter fills its buffer from the end, so the steps run backwards
                    // (unknown bytes first, tag 1 last) to give the same byte order as the forward
                    // encode.
                    writer.writeBytes(value.unknownFields)
                    Reward.ADAPTER.encodeWithTag(writer, 4, value.reward)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                    PlacementType.ADAPTER.encodeWithTag(writer, 2, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                // Every field starts as null so that missing required fields can be detected after
                // the loop; if a tag appears twice, the last value read wins.
                override fun decode(reader: ProtoReader): Placement {
                    var id: String? = null
                    var type: PlacementType? = null
                    var name: String? = null
                    var reward: Reward? = null
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                // A type number outside 1 to 3 is kept as a VARINT unknown field,
                                // so it survives re-encoding, but type itself stays null.
                                2 ->
                                    try {
                                        type = PlacementType.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                3 -> name = ProtoAdapter.STRING.decode(reader)
                                4 -> reward = Reward.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    // id!! and type!! throw NullPointerException when either required field was
                    // absent, including when type carried only an unknown number.
                    return Placement(
                        id = id!!,
                        type = type!!,
                        name = name,
                        reward = reward,
                        unknownFields = unknownFields,
                    )
                }

                // Redaction recurses into the reward and drops unknown fields, while id, type and
                // name are kept as they are.
                override fun redact(`value`: Placement): Placement =
                    value.copy(
                        reward = value.reward?.let(Reward.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        // Reads and writes Parcels by encoding and decoding through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<Placement> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
