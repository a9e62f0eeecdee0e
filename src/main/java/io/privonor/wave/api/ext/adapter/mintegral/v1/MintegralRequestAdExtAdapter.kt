/*
 * Converts MintegralRequestAdExt messages to and from protobuf bytes, with four string tags and
 * one enum tag read through Orientation.ADAPTER. encodedSize, the forward encode and the
 * back-to-front encode must all cover the same five tags. decode gathers the tags into nullable
 * locals and builds the message only after the reader is exhausted. It throws for any required
 * field that never arrived. redact drops only unknown bytes.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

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
 * The ADAPTER of [MintegralRequestAdExt]: tags 1 buyeruid, 2 orientation, 3 displaymanagerver and
 * 5 appid are required, 4 adunitid is optional. An orientation number this build does not know is
 * kept in unknownFields, and the message then lacks its required orientation.
 */
class MintegralRequestAdExtAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<MintegralRequestAdExt>,
  syntax: Syntax,
) : ProtoAdapter<MintegralRequestAdExt>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt",
  syntax,
  null,
  "wave/api/ext/adapter/mintegral/v1/mintegral.proto"
) {
  override fun encodedSize(`value`: MintegralRequestAdExt): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.buyeruid)
    // An enum costs its key byte plus the varint of its number, for example 2 bytes for a number
    // below 128. A null adds 0.
    size += Orientation.ADAPTER.encodedSizeWithTag(2, value.orientation)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.displaymanagerver)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adunitid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.appid)
    return size
  }

  /**
   * Tags go out in ascending order. The optional adunitid at tag 4 is written only when it is
   * non-null.
   */
  override fun encode(writer: ProtoWriter, `value`: MintegralRequestAdExt) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buyeruid)
    Orientation.ADAPTER.encodeWithTag(writer, 2, value.orientation)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displaymanagerver)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adunitid)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.appid)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The steps are reversed because this writer prepends. The resulting bytes match the forward
   * encode, with unknown fields at the end.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: MintegralRequestAdExt) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.appid)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adunitid)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displaymanagerver)
    Orientation.ADAPTER.encodeWithTag(writer, 2, value.orientation)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buyeruid)
  }

  override fun decode(reader: ProtoReader): MintegralRequestAdExt {
    var buyeruid: String? = null
    var orientation: Orientation? = null
    var displaymanagerver: String? = null
    var adunitid: String? = null
    var appid: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> buyeruid = ProtoAdapter.STRING.decode(reader)
        // The enum lookup is the step here that can reject a well-formed varint. Catching the
        // rejection inside the loop lets the remaining tags still be read.
        2 -> try {
          orientation = Orientation.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // Records the raw number, for example 9, as a varint under tag 2 among the unknown
          // bytes.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> displaymanagerver = ProtoAdapter.STRING.decode(reader)
        4 -> adunitid = ProtoAdapter.STRING.decode(reader)
        5 -> appid = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Required checks run in argument order, so buyeruid is reported when several fields are
    // absent. Only adunitid may be null.
    return MintegralRequestAdExt(
      buyeruid = buyeruid ?: throw missingRequiredFields(buyeruid, "buyeruid"),
      orientation = orientation ?: throw missingRequiredFields(orientation, "orientation"),
      displaymanagerver = displaymanagerver ?: throw missingRequiredFields(displaymanagerver,
          "displaymanagerver"),
      adunitid = adunitid,
      appid = appid ?: throw missingRequiredFields(appid, "appid"),
      unknownFields = unknownFields
    )
  }

  /**
   * The five declared fields come through redaction unchanged.
   */
  override fun redact(`value`: MintegralRequestAdExt): MintegralRequestAdExt = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
