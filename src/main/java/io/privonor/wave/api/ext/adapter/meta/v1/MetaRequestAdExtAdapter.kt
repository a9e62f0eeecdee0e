/*
 * Converts MetaRequestAdExt messages to and from protobuf bytes. encodedSize, the forward encode
 * and the back-to-front encode must all cover the same three string tags. decode gathers the tags
 * into nullable locals and checks the two required ones only after the whole message has been
 * read. redact keeps every declared field and drops only unknown bytes.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The ADAPTER of [MetaRequestAdExt]: tags 1 bid_token and 2 app_id are required, 3 placement_id
 * is optional.
 */
class MetaRequestAdExtAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<MetaRequestAdExt>,
  syntax: Syntax,
) : ProtoAdapter<MetaRequestAdExt>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt",
  syntax,
  null,
  "wave/api/ext/adapter/meta/v1/meta.proto"
) {
  override fun encodedSize(`value`: MetaRequestAdExt): Int {
    var size = value.unknownFields.size
    // A bid_token of "abc" costs 1 key + 1 length + 3 chars = 5 bytes. A null placement_id adds
    // nothing here and writes nothing in encode.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bid_token)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.placement_id)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: MetaRequestAdExt) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bid_token)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The steps run in reverse order because this writer prepends. The output matches the forward
   * encode, with unknown fields last.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: MetaRequestAdExt) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bid_token)
  }

  override fun decode(reader: ProtoReader): MetaRequestAdExt {
    var bid_token: String? = null
    var app_id: String? = null
    var placement_id: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag overwrites the earlier value, so the last occurrence on the wire wins.
        1 -> bid_token = ProtoAdapter.STRING.decode(reader)
        2 -> app_id = ProtoAdapter.STRING.decode(reader)
        3 -> placement_id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Throws if bid_token or app_id never arrived. bid_token is checked first, so it is the one
    // reported when both are absent. A missing placement_id simply stays null.
    return MetaRequestAdExt(
      bid_token = bid_token ?: throw missingRequiredFields(bid_token, "bid_token"),
      app_id = app_id ?: throw missingRequiredFields(app_id, "app_id"),
      placement_id = placement_id,
      unknownFields = unknownFields
    )
  }

  /**
   * bid_token, app_id and placement_id come through redaction unchanged.
   */
  override fun redact(`value`: MetaRequestAdExt): MetaRequestAdExt = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
