/*
 * Carries four string fields of an ad request extension as an immutable proto2 message. app_id
 * (tag 1) and bid_token (tag 3) are required, while placement_reference_id (tag 2) and
 * publisher_account_id (tag 4) are optional and null when absent. The ProtoAdapter writes the tags
 * in ascending order followed by unknown field bytes. Decoding rebuilds the message from tags in
 * any order and throws if either required field never appeared. Null optional fields produce no
 * bytes and are omitted from toString, and CREATOR reuses the adapter so Parcelable transfer uses
 * the protobuf encoding.
 */
package io.privonor.wave.api.ext.adapter.vungle.v1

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

class VungleRequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val app_id: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val placement_reference_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  val bid_token: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  val publisher_account_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VungleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance in which arguments left out keep this message's values, including its
   * unknown field bytes.
   */
  fun copy(
    app_id: String = this.app_id,
    placement_reference_id: String? = this.placement_reference_id,
    bid_token: String = this.bid_token,
    publisher_account_id: String? = this.publisher_account_id,
    unknownFields: ByteString = this.unknownFields,
  ): VungleRequestAdExt = VungleRequestAdExt(app_id, placement_reference_id, bid_token,
      publisher_account_id, unknownFields)

  /**
   * No builder exists for this message, so construct it directly or through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VungleRequestAdExt) return false
    // Unknown bytes are compared first, then the four fields in tag order.
    if (unknownFields != other.unknownFields) return false
    if (app_id != other.app_id) return false
    if (placement_reference_id != other.placement_reference_id) return false
    if (bid_token != other.bid_token) return false
    if (publisher_account_id != other.publisher_account_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field with 0 meaning not computed; a null optional field
    // adds 0 at its step.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + placement_reference_id.hashCode()
      result = result * 37 + bid_token.hashCode()
      result = result * 37 + publisher_account_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_id=${sanitize(app_id)}"""
    // Null optional fields are skipped, so a message with only the required fields prints as
    // VungleRequestAdExt{app_id=..., bid_token=...}.
    if (placement_reference_id != null)
        result += """placement_reference_id=${sanitize(placement_reference_id)}"""
    result += """bid_token=${sanitize(bid_token)}"""
    if (publisher_account_id != null)
        result += """publisher_account_id=${sanitize(publisher_account_id)}"""
    return result.joinToString(prefix = "VungleRequestAdExt{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VungleRequestAdExt> =
        object : ProtoAdapter<VungleRequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      VungleRequestAdExt::class, 
      null, 
      PROTO_2, 
      null, 
      null
    ) {
      override fun encodedSize(`value`: VungleRequestAdExt): Int {
        var size = value.unknownFields.size
        // Example: app_id "a" costs 3 bytes (key, length and one byte) and bid_token "tok" costs
        // 5, so with both optional fields null and no unknown bytes the total is 8.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placement_reference_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bid_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.publisher_account_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VungleRequestAdExt) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placement_reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bid_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.publisher_account_id)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing emits from the end of the buffer, so the unknown bytes and then tags 4
      // down to 1 are written in this order to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VungleRequestAdExt) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.publisher_account_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bid_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placement_reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
      }

      override fun decode(reader: ProtoReader): VungleRequestAdExt {
        var app_id_: String? = null
        var placement_reference_id_: String? = null
        var bid_token_: String? = null
        var publisher_account_id_: String? = null
        // Unrecognised tags are read as unknown field bytes and returned by forEachTag, and a tag
        // seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_id_ = ProtoAdapter.STRING.decode(reader)
            2 -> placement_reference_id_ = ProtoAdapter.STRING.decode(reader)
            3 -> bid_token_ = ProtoAdapter.STRING.decode(reader)
            4 -> publisher_account_id_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Required fields still null throw here, while optional ones pass through as null.
        return VungleRequestAdExt(
          app_id = app_id_ ?: throw missingRequiredFields(app_id_, "app_id"),
          placement_reference_id = placement_reference_id_,
          bid_token = bid_token_ ?: throw missingRequiredFields(bid_token_, "bid_token"),
          publisher_account_id = publisher_account_id_,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops the unknown bytes and keeps bid_token
      // and the other strings unchanged.
      override fun redact(`value`: VungleRequestAdExt): VungleRequestAdExt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<VungleRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
