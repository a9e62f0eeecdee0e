/*
 * Holds an immutable proto2 reward with a required float amount (tag 1) and currency string (tag
 * 2); Placement nests it under tag 4. The companion ADAPTER encodes the known fields and then the
 * preserved unknown bytes. Decoding gathers both tags, keeps any other tag as unknown bytes, and
 * fails if either required field is missing. CREATOR reuses the same adapter to move rewards
 * through Android Parcels.
 */
package io.privonor.wave.api.shared.reward.v1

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

class Reward(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val amount: Float,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val currency: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Reward, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build changed instances with copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        if (unknownFields != other.unknownFields) return false
        // Floats are compared by IEEE value, so two different instances whose amounts are both NaN
        // are never equal.
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value 0 means not yet computed, so it is filled on the first call and reused
        // after that.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // For an amount of 1.5 and currency USD, this prints Reward{amount=1.5, currency=USD}.
        result += """amount=$amount"""
        result += """currency=${sanitize(currency)}"""
        return result.joinToString(
            prefix = "Reward{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included.
     */
    fun copy(
        amount: Float = this.amount,
        currency: String = this.currency,
        unknownFields: ByteString = this.unknownFields,
    ): Reward = Reward(amount, currency, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Reward> =
            object : ProtoAdapter<Reward>(
                FieldEncoding.LENGTH_DELIMITED,
                Reward::class,
                "type.googleapis.com/privonor.wave.api.shared.reward.v1.Reward",
                Syntax.PROTO_2,
                null,
            ) {
                override fun encodedSize(`value`: Reward): Int {
                    // A float is encoded as fixed 32 bits, so tag 1 costs 1 tag byte plus 4 bytes,
                    // which is 5. Currency USD costs 1 tag byte, 1 length byte and 3 bytes, which
                    // is 5. The total is 10 plus the unknown bytes.
                    var size = value.unknownFields.size
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.amount)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    `value`: Reward,
                ) {
                    // Amount is written before currency, and the unknown bytes are appended last.
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.amount)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    `value`: Reward,
                ) {
                    // The reverse writer fills from the end, so writing unknown bytes first and
                    // tag 1 last yields the same order as the forward encode.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.amount)
                }

                override fun decode(reader: ProtoReader): Reward {
                    // Both fields start as null so that a missing one can be detected once the
                    // loop ends.
                    var amount: Float? = null
                    var currency: String? = null
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> amount = ProtoAdapter.FLOAT.decode(reader)
                                2 -> currency = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    // amount!! and currency!! throw NullPointerException when the input lacked
                    // either tag.
                    return Reward(
                        amount = amount!!,
                        currency = currency!!,
                        unknownFields = unknownFields,
                    )
                }

                // Redaction keeps amount and currency unchanged and drops only the unknown fields.
                override fun redact(`value`: Reward): Reward = value.copy(unknownFields = ByteString.EMPTY)
            }

        // Reads and writes Parcels by encoding and decoding through ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
