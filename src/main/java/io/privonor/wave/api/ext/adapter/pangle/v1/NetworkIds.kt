/*
 * Holds a required application id and an optional placement id as an immutable proto2 message,
 * with a Wire ProtoAdapter that converts it to and from protobuf bytes. Encoding writes tag 1,
 * then tag 2, then any unknown field bytes kept from decoding. Decoding accepts tags in any order
 * and fails when tag 1 is absent. CREATOR reuses the same adapter, so parcels carry the protobuf
 * encoding.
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

class NetworkIds(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val appid: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val placementid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NetworkIds, Nothing>(ADAPTER, unknownFields) {
  fun copy(
    appid: String = this.appid,
    placementid: String? = this.placementid,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkIds = NetworkIds(appid, placementid, unknownFields)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkIds) return false
    // Unknown field bytes count toward equality, so two messages with equal appid and placementid
    // still differ if only one of them was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (appid != other.appid) return false
    if (placementid != other.placementid) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
    // whose hash really is 0 recomputes it on each call, and a null placementid contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + appid.hashCode()
      result = result * 37 + placementid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """appid=${sanitize(appid)}"""
    // The optional field is left out of the text when null rather than printed as null.
    if (placementid != null) result += """placementid=${sanitize(placementid)}"""
    return result.joinToString(prefix = "NetworkIds{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkIds> =
        object : ProtoAdapter<NetworkIds>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkIds::class, 
      null, 
      PROTO_2, 
      null, 
      null
    ) {
      override fun encodedSize(`value`: NetworkIds): Int {
        var size = value.unknownFields.size
        // For appid "abc" this adds 5 bytes: one key byte for tag 1, one length byte and three
        // UTF-8 bytes; a null placementid adds nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placementid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NetworkIds) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // of the forward encode to produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: NetworkIds) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementid)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appid)
      }

      override fun decode(reader: ProtoReader): NetworkIds {
        var appid_: String? = null
        var placementid_: String? = null
        // Each tag's value overwrites any earlier one, so a repeated tag keeps its last value;
        // tags other than 1 and 2 are collected as unknown field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> appid_ = ProtoAdapter.STRING.decode(reader)
            2 -> placementid_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Throws when tag 1 never appeared; placementid may stay null.
        return NetworkIds(
          appid = appid_ ?: throw missingRequiredFields(appid_, "appid"),
          placementid = placementid_,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NetworkIds): NetworkIds = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NetworkIds> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
