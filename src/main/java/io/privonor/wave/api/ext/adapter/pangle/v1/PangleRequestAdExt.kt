/*
 * Combines a nested NetworkIds message (tag 1) and a buyeruid string (tag 2), both required, into
 * an immutable proto2 message. Its ProtoAdapter hands the nested field to NetworkIds.ADAPTER for
 * sizing, encoding, decoding and redaction, so the inner message is written as a length-delimited
 * block inside this one. Decoding fails if either field is absent. Unknown tags are carried
 * through as raw bytes and written back after the known fields. CREATOR exposes the same encoding
 * as an Android Parcelable.
 */
package io.privonor.wave.api.ext.adapter.pangle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PangleRequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ext.adapter.pangle.v1.NetworkIds#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val network_ids: NetworkIds,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  val buyeruid: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PangleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  fun copy(
    network_ids: NetworkIds = this.network_ids,
    buyeruid: String = this.buyeruid,
    unknownFields: ByteString = this.unknownFields,
  ): PangleRequestAdExt = PangleRequestAdExt(network_ids, buyeruid, unknownFields)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PangleRequestAdExt) return false
    // The nested message is compared with its own equals, which also includes its unknown bytes.
    if (unknownFields != other.unknownFields) return false
    if (network_ids != other.network_ids) return false
    if (buyeruid != other.buyeruid) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field with 0 meaning not computed; the nested message's hash is
    // likewise cached in its own field.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + network_ids.hashCode()
      result = result * 37 + buyeruid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested message is printed through its own toString, while buyeruid goes through
    // sanitize.
    result += """network_ids=$network_ids"""
    result += """buyeruid=${sanitize(buyeruid)}"""
    return result.joinToString(prefix = "PangleRequestAdExt{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PangleRequestAdExt> =
        object : ProtoAdapter<PangleRequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      PangleRequestAdExt::class, 
      null, 
      PROTO_2, 
      null, 
      null
    ) {
      override fun encodedSize(`value`: PangleRequestAdExt): Int {
        var size = value.unknownFields.size
        // The nested field costs a key, a length prefix and its body: a NetworkIds holding only
        // appid "abc" is 5 bytes, so 7 here; buyeruid "xy" adds 4, giving 11 in all.
        size += NetworkIds.ADAPTER.encodedSizeWithTag(1, value.network_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyeruid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PangleRequestAdExt) {
        NetworkIds.ADAPTER.encodeWithTag(writer, 1, value.network_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, with unknown bytes first, then tag 2, then tag 1, so the result
      // matches the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: PangleRequestAdExt) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
        NetworkIds.ADAPTER.encodeWithTag(writer, 1, value.network_ids)
      }

      override fun decode(reader: ProtoReader): PangleRequestAdExt {
        var network_ids_: NetworkIds? = null
        var buyeruid_: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier nested message rather than merging with it.
            1 -> network_ids_ = NetworkIds.ADAPTER.decode(reader)
            2 -> buyeruid_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PangleRequestAdExt(
          network_ids = network_ids_ ?: throw missingRequiredFields(network_ids_, "network_ids"),
          buyeruid = buyeruid_ ?: throw missingRequiredFields(buyeruid_, "buyeruid"),
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message and strips unknown bytes at both levels;
      // buyeruid is kept as it is.
      override fun redact(`value`: PangleRequestAdExt): PangleRequestAdExt = value.copy(
        network_ids = NetworkIds.ADAPTER.redact(value.network_ids),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PangleRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
